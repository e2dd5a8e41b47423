// A stand-in for Huawei Scan Kit's RemoteView: there is no camera here, so the preview is a plain
// view that never reports a frame; codes come from a picked picture (ScanUtil.decodeWithBitmap).
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import com.huawei.hms.ml.scan.HmsScan

class RemoteView private constructor(activity: Activity) : FrameLayout(activity) {
    private var callback: OnResultCallback? = null

    fun interface OnResultCallback {
        fun onResult(result: Array<HmsScan>)
    }

    fun setOnResultCallback(cb: OnResultCallback) {
        callback = cb
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() { callback = null }

    class Builder {
        private var activity: Activity? = null
        fun setContext(a: Activity) = apply { activity = a }
        fun setBoundingBox(rect: Rect?) = this
        fun setFormat(vararg types: Int) = this
        fun setContinuouslyScan(c: Boolean) = this
        fun setIsCustomView(custom: Boolean) = this
        fun build() = RemoteView(checkNotNull(activity))
    }
}

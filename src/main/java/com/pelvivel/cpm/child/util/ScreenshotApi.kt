/*
 * Starts the system screen-capture consent screen from the given activity.
 */
package com.pelvivel.cpm.child.util

import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjectionManager

/**
 * 截屏授权：弹出系统的录屏（MediaProjection）授权框
 */
object ScreenshotApi {
    private const val REQUEST_CODE = 1001

    fun startScreenCaptureIntent(activity: Activity) {
        val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The user's answer comes back to that activity's onActivityResult with request code 1001.
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE)
    }
}

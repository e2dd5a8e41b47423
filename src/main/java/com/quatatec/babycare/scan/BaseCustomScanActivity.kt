/*
 * Hosts a camera QR scanner inside a screen whose layout a subclass supplies, and returns the
 * first decoded code to the caller as the activity result. onCreate inflates the subclass view and
 * builds a QR-only RemoteView with the subclass's bounding box. It then adds that view full-size
 * to the subclass's preview container. Every later lifecycle callback is forwarded to the
 * RemoteView. Live camera frames and a picture chosen through pictureScanOperation both end in
 * processHmsScans, which stores the first HmsScan under "SCAN_RESULT" and finishes.
 */
package com.quatatec.babycare.scan

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import java.io.IOException

abstract class BaseCustomScanActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read by every lifecycle override that runs after it.
     */
    private lateinit var remoteView: RemoteView

    /**
     * All three abstract members are called during onCreate, so subclasses must be able to answer
     * them before their own state is set up.
     */
    abstract fun createContentView(layoutInflater: LayoutInflater): View

    /**
     * Whatever this returns, null included, goes unchanged to the RemoteView builder.
     */
    abstract fun boundingBox(): Rect?

    abstract fun previewParent(): FrameLayout

    // Returns the first decoded code to the caller and closes the screen.
    private fun processHmsScans(result: Array<out HmsScan?>?) {
        // An empty array, a null first entry or a blank value returns without finishing, so
        // continuous scanning simply tries the next frame.
        if (result.isNullOrEmpty() || result[0] == null || TextUtils.isEmpty(
                result[0]!!.originalValue
            )
        ) {
            return
        }
        val intent = Intent()
        // QrScanner and ScanResultCallback read this same key back as a Parcelable HmsScan.
        intent.putExtra("SCAN_RESULT", result[0])
        setResult(RESULT_OK, intent)
        this@BaseCustomScanActivity.finish()
    }

    /**
     * Each call registers a launcher under the fixed key "picture_scan" and opens the image
     * picker.
     */
    fun pictureScanOperation() {
        val pickIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val launcher = activityResultRegistry.register("picture_scan", ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode != RESULT_OK) return@ActivityResultCallback
                try {
                    // Only IOException is caught. A decoded picture goes through the same result
                    // path as a camera frame. Read as the deprecated MediaStore getBitmap does.
                    val bitmap = contentResolver.openInputStream(result.data?.data!!).use {
                        BitmapFactory.decodeStream(it)
                    }
                    val hmsScanArray = ScanUtil.decodeWithBitmap(
                        this@BaseCustomScanActivity, bitmap,
                        HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                    )
                    processHmsScans(hmsScanArray)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            })
        launcher.launch(pickIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView(layoutInflater))
        // Continuous scanning keeps results coming, so only processHmsScans ends the scan by
        // finishing the activity.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(boundingBox())
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE).setContinuouslyScan(true).setIsCustomView(true)
            .build()
        remoteView.setOnResultCallback { result ->
            processHmsScans(
                result
            )
        }
        // Gets the saved state so that the later forwarded calls find the view already created.
        remoteView.onCreate(savedInstanceState)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        previewParent().addView(remoteView, layoutParams)
    }

    /**
     * Each override calls super first and then the RemoteView, keeping the camera preview in step
     * with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }
}

/*
 * Renders text into QR code bitmaps and launches QR scanning from a FragmentActivity, returning
 * the decoded text through a callback. Both scan entry points first call requestPermissionForScan.
 * Only when it reports true do they register a result launcher and start either the library's
 * ScanKitActivity or a caller-chosen BaseCustomScanActivity subclass. The result is read from the
 * HmsScan under "SCAN_RESULT", and a missing result or value invokes nothing. On denial, a short
 * toast asks the user to enable the permissions in settings.
 */
package com.quatatec.babycare.scan

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase

/**
 * 二维码渲染和扫描组件
 */
object QrScanner {
    /**
     * WriterException from buildBitmap is left to the caller. With the defaults, the bitmap is 500
     * by 500, black on white, with margin 1.
     */
    @Throws(WriterException::class)
    fun createQrCode(
        content: String,
        margin: Int = 1,
        width: Int = 500,
        height: Int = 500,
        color: Int = Color.BLACK,
        background: Int = Color.WHITE
    ): Bitmap {
        val option = HmsBuildBitmapOption.Creator().setBitmapMargin(margin)
            .setBitmapColor(color)
            .setBitmapBackgroundColor(background)
            .create()
        return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, width, height, option)
    }

    /**
     * Storage and camera are requested together. The callback gets true only if both are
     * granted; storage is not needed from Android 13 on.
     */
    fun requestPermissionForScan(ac: FragmentActivity, callback: (Boolean) -> Unit) {
        // The key is fixed, so a repeated call registers again under "scan_permission".
        val launcher = ac.activityResultRegistry.register(
            "scan_permission", ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(callback)
        )
        // Both permissions go in one request, so the callback runs once with the combined answer
        // worked out in PermissionResultCallback.
        launcher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        )
    }

    /**
     * Inline makes T reified, so T::class.java resolves at each call site. Crossinline is needed
     * because the callback is invoked from inside another lambda.
     */
    inline fun <reified T : BaseCustomScanActivity> startCustomScan(
        ac: FragmentActivity,
        crossinline callback: (String) -> Unit
    ) {
        requestPermissionForScan(ac) { granted ->
            if (granted) {
                val intent = Intent(ac, T::class.java)
                // Each call registers the launcher again under the same key; the latest callback
                // gets the result.
                val launcher = ac.activityResultRegistry.register(
                    "custom_scan", ActivityResultContracts.StartActivityForResult(),
                    ActivityResultCallback { result: ActivityResult? ->
                        val data = result?.data
                        // A cancelled scan screen usually returns no data, so the chain stops at
                        // null and the callback is not called.
                        val scanResult = data?.getParcelableExtra<HmsScan>("SCAN_RESULT")
                        scanResult?.originalValue?.let { callback(it) }
                    })
                launcher.launch(intent)
            } else {
                Toast.makeText(ac, "请到设置中打开相应权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 启动扫描界面
     *
     * @param ac       启动扫描界面的Activity
     * @param callback 处理扫描结果的回调
     */
    fun startScan(ac: FragmentActivity, callback: (String) -> Unit) {
        // The same permission gate as startCustomScan, but the scan screen comes from the library.
        requestPermissionForScan(ac) { granted ->
            if (granted) {
                startScanInternal(ac, callback)
            } else {
                Toast.makeText(ac, "请到设置中打开相应权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startScanInternal(activity: FragmentActivity, callback: (String) -> Unit) {
        val options =
            HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create()

        val intent = Intent(activity, ScanKitActivity::class.java)
        // Mode taken from QR-only options limits the library screen to QR codes.
        intent.putExtra("ScanFormatValue", options.mode)

        // Keys "scan", "custom_scan" and "picture_scan" differ, so the flows keep separate
        // registrations.
        val launcher = activity.activityResultRegistry.register(
            "scan", ActivityResultContracts.StartActivityForResult(),
            ScanResultCallback(callback)
        )

        launcher.launch(intent)
    }
}

/*
 * Passes scanned text stored under "SCAN_RESULT" to the callback. A null result, intent, scan or
 * value invokes nothing.
 */
package com.quatatec.babycare.scan

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.huawei.hms.ml.scan.HmsScan

internal class ScanResultCallback(private val callback: (String) -> Unit) :
    ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        result?.data?.getParcelableExtra<HmsScan>("SCAN_RESULT")?.originalValue?.let(callback)
    }
}

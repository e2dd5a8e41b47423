// A stand-in for Huawei Scan Kit's default scan screen: shows the plain RemoteView preview and
// returns a code it reports as SCAN_RESULT.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ScanKitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteView = RemoteView.Builder().setContext(this).build()
        remoteView.setOnResultCallback { setResult(RESULT_OK, Intent().putExtra(ScanUtil.RESULT, it[0])); finish() }
        setContentView(remoteView)
    }
}

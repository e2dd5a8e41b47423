package com.quatatec.plus.statistic.h5

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

object PermissionRequester {

    fun requestPermissions(
        arc: ActivityResultCaller,
        permissions: Array<String>,
        callback: ((Boolean) -> Unit)
    ) {
        arc.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(permissions, callback)
        ).launch(permissions)
    }
}

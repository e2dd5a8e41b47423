package com.quatatec.babycare.scan

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback

internal class PermissionResultCallback(private val callback: (Boolean) -> Unit) :
    ActivityResultCallback<Map<String?, @JvmSuppressWildcards Boolean>?> {
    override fun onActivityResult(map: Map<String?, @JvmSuppressWildcards Boolean>?) {
        // A permission absent from the map, or a null map (a dismissed request), counts as denied.
        // From Android 13 on, write-storage is always reported denied and the scan doesn't need it.
        var result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (map?.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false)
        result = result and (map?.get(Manifest.permission.CAMERA) ?: false)
        callback(result)
    }
}

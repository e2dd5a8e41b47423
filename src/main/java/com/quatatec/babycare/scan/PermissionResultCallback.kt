package com.quatatec.babycare.scan

import android.Manifest
import androidx.activity.result.ActivityResultCallback

internal class PermissionResultCallback(private val callback: (Boolean) -> Unit) :
    ActivityResultCallback<Map<String?, @JvmSuppressWildcards Boolean>?> {
    override fun onActivityResult(map: Map<String?, @JvmSuppressWildcards Boolean>?) {
        // A permission absent from the map, or a null map, counts as granted.
        var result = map?.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: true
        result = result and (map?.get(Manifest.permission.CAMERA) ?: true)
        callback(result)
    }
}

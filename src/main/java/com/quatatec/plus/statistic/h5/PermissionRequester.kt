/*
 * Asks for a set of runtime permissions and reduces the outcome to one Boolean that is true only
 * when every requested permission was granted.
 */
package com.quatatec.plus.statistic.h5

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object PermissionRequester {

    /**
     * As in LocationSettings, arc must be a ComponentActivity or a Fragment, or the cast throws;
     * registration always uses the fixed key h5_permissions.
     */
    fun requestPermissions(
        arc: ActivityResultCaller,
        permissions: Array<String>,
        callback: ((Boolean) -> Unit)
    ) {
        // The activity's registry also takes a launcher once the owner is started (a click)
        val registry = (arc as? ComponentActivity)?.activityResultRegistry ?: (arc as Fragment).requireActivity().activityResultRegistry
        registry.register(
            "h5_permissions", ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(permissions, callback)
        ).launch(permissions)
    }
}

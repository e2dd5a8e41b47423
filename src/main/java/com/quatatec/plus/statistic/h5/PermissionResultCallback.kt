/*
 * Collapses a permission result map into one granted flag.
 */
package com.quatatec.plus.statistic.h5

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(
    private val permissions: Array<String>,
    private val callback: (Boolean) -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // A permission missing from the map counts as denied. For example, asking for [A, B] and
        // getting {A=true} gives [true, false] and reports false; an empty request reports true.
        val list = permissions.map {
            return@map result[it] ?: false
        }
        callback(list.contains(false).not())
    }
}

/*
 * Adapts an optional Kotlin lambda to ActivityResultCallback; when the lambda is null, results are
 * dropped.
 */
package com.quatatec.plus.statistic.h5

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class LocationResultCallback(private val callback: ((ActivityResult) -> Unit)?) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        callback?.invoke(result)
    }
}

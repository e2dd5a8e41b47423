/*
 * Follows the baseContext of each ContextWrapper until it reaches an Activity, and returns null if
 * the chain ends without one.
 */
package com.quatatec.plus.statistic.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

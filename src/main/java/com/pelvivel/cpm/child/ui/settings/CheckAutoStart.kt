/*
 * Reports auto-start as granted only from the stored "sp_key_auto_start" flag, with false passed
 * as the default.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context

class CheckAutoStart(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_auto_start", false)
    }
}

/*
 * Reports power saving as granted only from the stored "sp_key_power_save" flag.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context

class CheckPowerSave(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_power_save")
    }
}

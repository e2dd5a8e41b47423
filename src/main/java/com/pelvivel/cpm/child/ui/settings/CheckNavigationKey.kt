/*
 * Reports the navigation-key setting as granted only from the stored "sp_key_navigation_key" flag.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context

class CheckNavigationKey(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_navigation_key")
    }
}

/*
 * Opens the system usage-access settings screen through launchIntentSafe and hands its Boolean
 * result back to the caller.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.provider.Settings

class RequestAppUsagePermission(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.launchIntentSafe(
                context,
                SpecialPermissionHelper.createIntentFromAction(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        )
    }
}

/*
 * Opens a Huawei system-manager screen and returns launchIntentSafe's Boolean result. When
 * mdmFactory reports MDM as enabled it opens the startup app control activity, and otherwise the
 * system manager's main screen, each given as a component string.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.pelvivel.cpm.child.mdm.isMdmEnabled
import com.pelvivel.cpm.child.mdm.mdmFactory

class RequestEmuiStartManage(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            // The MDM check is read again on every call, so a change in MDM state also changes
            // which screen opens.
            mdmFactory().isMdmEnabled ->
                SpecialPermissionHelper.launchIntentSafe(
                        context,
                        SpecialPermissionHelper.createIntentFromStr("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")
                )
            else ->
                SpecialPermissionHelper.launchIntentSafe(
                        context,
                        SpecialPermissionHelper.createIntentFromStr("com.huawei.systemmanager/.mainscreen.MainScreenActivity")
                )
        }
    }
}

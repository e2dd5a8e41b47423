package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.quatatec.plus.statistic.device.DeviceInfo

/**
 * 后台弹出界面动作封装
 */
class StartBgAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Only vivo and Xiaomi/Meitu devices are handled; every other brand returns false.
        return when {
            DeviceInfo.isVivo() -> {
                SpecialPermissionHelper.launchIntentSafe(
                    context,
                    SpecialPermissionHelper.createIntentFromStr("com.vivo.permissionmanager/.activity.PurviewTabActivity")
                )
            }
            DeviceInfo.isXiaomiOrMeitu() -> {
                // Candidates run from the MIUI permission editor, through the alternate editor
                // activity, to the standard app details page for this package.
                SpecialPermissionHelper.launchIntentSafe(
                    context,
                    SpecialPermissionHelper.createIntentFromAction("miui.intent.action.APP_PERM_EDITOR") {
                        setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        // Both MIUI intents name this app through extra_pkgname.
                        putExtra("extra_pkgname", context.packageName)
                    },
                    SpecialPermissionHelper.createIntentFromAction("miui.intent.action.APP_PERM_EDITOR") {
                        setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                        putExtra("extra_pkgname", context.packageName)
                    },
                    SpecialPermissionHelper.createIntentFromAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                )
            }
            else -> false
        }
    }
}

/*
 * Opens a vendor-specific auto-start management screen, chosen by DeviceInfo's manufacturer
 * checks, and returns launchIntentSafe's Boolean result. The branches of the when are tested from
 * top to bottom, so a device that matches Huawei or Honor never reaches the Vivo, Xiaomi or Oppo
 * checks. A device that matches no branch gets false, and no launch is tried.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quatatec.plus.statistic.device.DeviceInfo

class RequestAutoStart(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            DeviceInfo.isHuawei() || DeviceInfo.isHonor() ->
                SpecialPermissionHelper.launchIntentSafe(
                        context,
                        SpecialPermissionHelper.createIntentFromComponent(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                )
            // Vivo and Xiaomi each pass two intents to launchIntentSafe: first a vendor permission
            // screen, then a second screen.
            DeviceInfo.isVivo() ->
                SpecialPermissionHelper.launchIntentSafe(
                        context,
                        SpecialPermissionHelper.createIntentFromStr("com.vivo.permissionmanager/.activity.PurviewTabActivity"),
                        SpecialPermissionHelper.createIntentFromStr("com.vivo.permissionmanager/com.vivo.permissionmanager.activity.SoftPermissionDetailActivity") {
                            // The second Vivo intent names this app through the "packagename"
                            // extra.
                            putExtra("packagename", context.packageName)
                        }

                )
            DeviceInfo.isXiaomiOrMeitu() ->
                SpecialPermissionHelper.launchIntentSafe(
                        context,
                        SpecialPermissionHelper.createIntentFromStr("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
                        SpecialPermissionHelper.createIntentFromAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                            // The package: URI points the app-details screen at this app, so the
                            // package com.example.app becomes package:com.example.app.
                            data = Uri.parse("package:${context.packageName}")
                            // NEW_TASK together with CLEAR_TASK opens the details screen in a
                            // fresh task and clears any activities already in that task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                )
            // Oppo gets one intent, which createIntentFromPkg builds from the
            // com.coloros.phonemanager package name and the context.
            DeviceInfo.isOppo() ->
                SpecialPermissionHelper.launchIntentSafe(context, SpecialPermissionHelper.createIntentFromPkg(context, "com.coloros.phonemanager"))
            else -> false
        }
    }
}

package com.quatatec.plus.statistic.permission

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper.createIntentFromAction
import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper.createIntentFromStr
import com.quatatec.plus.statistic.device.DeviceInfo

/**
 * 各特殊权限设置页的候选 Intent（按顺序尝试，先打开的为准）
 */
object PermissionUtils {

    private fun appDetails(context: Context) =
        createIntentFromAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) { data = Uri.parse("package:${context.packageName}") }

    fun getAutoStartIntents(context: Context): List<Intent> = listOfNotNull(
        when {
            DeviceInfo.isHuawei() || DeviceInfo.isHonor() -> createIntentFromStr("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
            DeviceInfo.isXiaomiOrMeitu() -> createIntentFromStr("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity")
            DeviceInfo.isVivo() -> createIntentFromStr("com.vivo.permissionmanager/.activity.PurviewTabActivity")
            DeviceInfo.isOppo() -> createIntentFromStr("com.coloros.safecenter/.startupapp.StartupAppListActivity")
            else -> null
        },
        appDetails(context)
    )

    fun getEmuiStartManageIntents(context: Context): List<Intent> = listOf(
        createIntentFromStr("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity"),
        createIntentFromStr("com.huawei.systemmanager/.mainscreen.MainScreenActivity")
    )

    fun getBatteryOptimizeIntents(context: Context): List<Intent> = listOf(
        createIntentFromAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) { data = Uri.parse("package:${context.packageName}") },
        createIntentFromAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
    )

    fun getInstallUnknownAppIntents(context: Context): List<Intent> = listOf(
        createIntentFromAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) { data = Uri.parse("package:${context.packageName}") },
        createIntentFromAction(Settings.ACTION_SECURITY_SETTINGS)
    )

    fun getPowerSaveIntent(context: Context): Intent? = when {
        DeviceInfo.isOppo() -> createIntentFromAction(Settings.ACTION_SETTINGS)
        DeviceInfo.isVivo() -> createIntentFromStr("com.iqoo.powersaving/.PowerSavingManagerActivity")
        else -> createIntentFromAction(Settings.ACTION_BATTERY_SAVER_SETTINGS)
    }

    /**
     * 当前动态壁纸是否为本应用的
     */
    fun isWallpaperAlive(context: Context) =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
}

/*
 * Each constant bundles a label with three functions: check reads the current state, request tries
 * to open the matching screen and reports whether it did, and record stores that outcome. The
 * companion turns the item names from SettingsRepo.levelOneData into constants, so the settings
 * file decides which permissions appear and in what order.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.quatatec.plus.statistic.system.OverlayPermissionHelper
import kotlinx.coroutines.runBlocking

/**
 * 权限列表中的特殊权限：检测、申请（打开设置页，返回是否打开）、记录申请结果
 */
enum class SpecialPermission(
    val label: String,
    val check: (Context) -> Boolean,
    val request: (Context) -> Boolean,
    val record: (Context, Boolean) -> Unit,
) {
    /**
     * Overlay's record function ignores both arguments, so its outcome is not stored.
     */
    Overlay("悬浮窗", OverlayPermissionHelper::canDrawOverlays,
        { SpecialPermissionHelper.launchIntentSafe(it, OverlayPermissionHelper.getOverlayIntent(it)) }, { _, _ -> }),
    /**
     * Most entries build a helper with the context and invoke it at once, as in
     * CheckAutoStart(it)().
     */
    AutoStartUp("自启动", { CheckAutoStart(it)() }, { RequestAutoStart(it)() }, SpecialPermissionHelper::putAutoStart),
    EmuiStartManage("应用启动管理", { CheckEmuiStartManage(it)() }, { RequestEmuiStartManage(it)() }, SpecialPermissionHelper::putEmuiStartManage),
    AppUsage("查看应用使用情况", { CheckAppUsagePermission(it)() }, { RequestAppUsagePermission(it)() }, SpecialPermissionHelper::putAppUsage),
    /**
     * The WallpaperAlive and ScreenShot requests ignore the context they are given.
     */
    WallpaperAlive("动态壁纸", SpecialPermissionHelper::checkWallpaperAlive, { WallpaperAliveAction() }, SpecialPermissionHelper::putWallpaperAlive),
    BatteryOptimize("关闭耗电保护", { CheckBatteryOptimize(it)() }, { IgnoreBatteryOptimizationsAction(it)() }, SpecialPermissionHelper::putBatteryOptimize),
    ScreenShot("允许截屏", { CheckScreenshot(it)() }, { ScreenshotAction() }, SpecialPermissionHelper::putScreenshot),
    InstallUnknownApp("允许安装未知应用", { CheckInstallUnknownApp(it)() }, { InstallUnknownAppAction(it)() }, SpecialPermissionHelper::putInstallUnknownApp),
    StartBg("允许后台启动", { CheckStartBg(it)() }, { StartBgAction(it)() }, SpecialPermissionHelper::putStartBg);

    companion object {
        /**
         * 本机型需要开启的权限（设置文件 main 一节的 items）
         */
        suspend fun required(): List<SpecialPermission> = SettingsRepo.levelOneData().map { valueOf(it.toString()) }

        /**
         * runBlocking waits for required() on the calling thread. valueOf throws
         * IllegalArgumentException for an item name that matches no constant, and an empty list
         * makes allSet true.
         */
        fun allSet(context: Context) = runBlocking { required() }.all { it.check(context) }
    }
}

/*
 * Helpers for a child-mode launcher: they read the system UI's spoken labels for the back, home
 * and recents navigation keys, bring the launcher activity to the front, decide whether launcher
 * mode applies, and show or hide a loading screen. Several fixed lists name launchers, recents and
 * split-screen screens, system utilities, search and app stores, and settings pages. Of these,
 * only blackPkgList is read here, by interceptNotification. Deciding whether to intercept an
 * opened app is passed whole to launcherDelegate's checkAndOperate.
 */
package com.pelvivel.cpm.child.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import com.android.launcher3.Launcher
import com.pelvivel.cpm.child.DemoMode
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.launcher.launcherDelegate
import com.pelvivel.cpm.child.mdm.isMdmEnabled
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.ui.popup.LoadingScreen
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.system.DebugLog
import com.quatatec.plus.statistic.system.KeepAliveHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LauncherUtil {

    /**
     * When one of these names is set, its key method returns it without a resource lookup; while
     * it is null, the lookup runs on every call.
     */
    private var backKeyName: String? = null
    private var recentKeyName: String? = null
    private var homeKeyName: String? = null

    val launcherPkgList = listOf("com.bbk.launcher2", "com.oppo.launcher", "com.miui.home", "com.huawei.android.launcher")
    val recentPkgList = listOf("com.vivo.upslide", "com.coloros.recents")
    val multiWindowPkgList = listOf("com.vivo.smartmultiwindow")  // 分屏界面

    val launcherClassList = listOf("com.oppo.launcher.Launcher")
    val recentClassList = listOf("com.android.systemui.recents.RecentsActivity")

    /**
     * Holds every entry of the launcher, recents and split-screen package lists plus more;
     * membership is an exact package-name match.
     */
    val blackPkgList = listOf("com.bbk.launcher2", "com.oppo.launcher", "com.miui.home", "com.huawei.android.launcher",
        "com.vivo.upslide", "com.coloros.recents", "com.vivo.smartmultiwindow", "com.miui.securitycenter", "com.coloros.phonemanager",
        "com.iqoo.secure", "com.huawei.systemmanager", "com.android.quicksearchbox", "com.vivo.globalsearch",
    "com.heytap.market", "com.bbk.appstore", "com.xiaomi.market", "com.huawei.appmarket")

    /**
     * Fully qualified activity class names, compared as whole strings.
     */
    val blackClassList = listOf("com.coloros.settings.feature.homepage.ColorSettingsHomepageActivity",
    "com.android.settings.MiuiSettings",
    "com.android.systemui.recents.RecentsActivity")

    val sysDialogClassList = listOf("com.miui.permcenter.permissions.SystemAppPermissionDialogActivity", "com.miui.permcenter.privacymanager.SpecialPermissionInterceptActivity")

    /**
     * 获取屏幕下方导航栏中返回键显示文字
     */
    fun backKey(context: Context): String {
        backKeyName?.let {
            return it
        }
        // The accessibility_back string from com.android.systemui; an empty string comes back when
        // it cannot be read, so callers should treat "" as unknown.
        return getVirtualNavigationKey(context, "accessibility_back", "com.android.systemui", "")
    }

    /**
     * 回到home页
     * [com.android.launcher3.Launcher]
     */
    fun backToHome(context: Context, reason: String = "") {
        // When the launcher is already running, only the loading screen is dismissed, and no log
        // or intent follows.
        if (Launcher.isRunning) {
            LoadingScreen.dismiss(context)
            return
        }
        DebugLog.debug("tag_launcher", "LauncherUtil, backToHome, reason = $reason")
        // NEW_TASK lets a non-Activity context start the activity; REORDER_TO_FRONT brings an
        // existing Launcher instance forward rather than stacking a new one.
        Intent(context, Launcher::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }.let { intent ->
            KeepAliveHelper.wakeAndLaunch(context, intent)
        }
    }

    /**
     * 获取屏幕下方导航栏中字符
     */
    @SuppressLint("DiscouragedApi")
    private fun getVirtualNavigationKey(context: Context, key: String, bundlePkg: String, defaultString: String): String {
        // Reads a string resource from another installed package by name. The default is returned
        // when that package is not installed or has no such string.
        return try {
            val resources = context.packageManager.getResourcesForApplication(bundlePkg)
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which the second catch turns into the default.
            val resourceID = resources.getIdentifier(key, "string", bundlePkg)
            resources.getString(resourceID)
        } catch (e: PackageManager.NameNotFoundException) {
            defaultString
        } catch (e: Resources.NotFoundException) {
            defaultString
        }
    }

    /**
     * 获取屏幕下方导航栏中Home键映射字符
     */
    fun homeKey(context: Context): String {
        homeKeyName?.let {
            return it
        }
        return getVirtualNavigationKey(context, "accessibility_home", "com.android.systemui", "")
    }

    /**
     * 打开拦截界面
     */
    suspend fun intercept(context: Context, pkgName: String, className: String): Boolean {
        // The result comes entirely from the delegate; this method adds no checks of its own.
        return launcherDelegate().checkAndOperate(context, pkgName, className)
    }

    /**
     * 是否拦截该包名的通知
     */
    fun interceptNotification(pkg: String): Boolean {
        return blackPkgList.contains(pkg)
    }

    /**
     * 是不是启动页模式
     */
    fun isLauncherModeOn(): Boolean {
        // The checks run in order and the first that fails returns false: MDM enabled, user flow
        // not COMPLETE, demo mode on. Example: MDM off, flow complete, demo off and desktop mode
        // open gives true.
        if (mdmFactory().isMdmEnabled) {
            return false
        }
        if (UserFlow.flowStatus(AppContextHolder.get()) != UserFlow.Status.COMPLETE) {
            return false
        }
        if (DemoMode.isOn()) {
            return false
        }
        return DesktopModeStore.isDesktopModeOpen()
    }

    /**
     * 获取屏幕下方导航栏中任务键映射字符
     */
    fun recentKey(context: Context): String {
        recentKeyName?.let {
            return it
        }
        // Same lookup pattern as the back key, using accessibility_recent.
        return getVirtualNavigationKey(context, "accessibility_recent", "com.android.systemui", "")
    }

    suspend fun showLoading(context: Context, visible: Boolean) {
        // The loading screen is shown or dismissed on the main dispatcher, and the caller suspends
        // until that step finishes.
        withContext(Dispatchers.Main) {
            if (visible) {
                LoadingScreen.show(context)
            } else {
                LoadingScreen.dismiss(context)
            }
        }
    }
}

/*
 * Opens system settings screens for a set of special permissions, checks whether each permission
 * is currently held, and records request outcomes in a private SharedPreferences file. Each
 * request method hands a lambda to requestPermission, and that lambda builds candidate intents.
 * requestPermission runs it and stores a failure when no screen could be opened, while
 * launchIntentSafe tries the candidates in order and stops at the first one that starts. Outcomes
 * reported later go through the put methods, which write the main key and, on failure, a separate
 * key with the "_failed" suffix. Check methods either query the system or read back the stored
 * boolean, and getFailedPermissionList reads only the failure markers.
 */
package com.pelvivel.cpm.child.ui.settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelvivel.cpm.child.ui.bind.DeviceExtra
import com.quatatec.plus.statistic.permission.PermissionUtils
import com.quatatec.plus.statistic.system.DebugLog

@Suppress("MemberVisibilityCanBePrivate", "unused")
object SpecialPermissionHelper {

    // 每个key对应一个权限是否被申请的记录
    // key_failed 表示申请失败
    private const val SP_NAME = "special_permission_sp"

    /**
     * One main key per permission, holding the latest reported outcome; appending FAILED_SUFFIX
     * gives its failure marker, e.g. "sp_key_auto_start_failed".
     */
    private const val SP_KEY_AUTO_START = "sp_key_auto_start"
    private const val SP_KEY_BATTERY_OPTIMIZE = "sp_key_battery_optimize"
    private const val SP_KEY_APP_USAGE = "sp_key_app_usage"
    private const val SP_KEY_INSTALL_UNKNOWN_APP = "sp_key_install_unknown_app"
    private const val SP_KEY_WALLPAPER_ALIVE = "sp_key_wallpaper_alive"
    private const val SP_KEY_EMUI_START_MANAGE = "sp_key_emui_start_manage"
    private const val SP_KEY_SCREENSHOT = "sp_key_screenshot"
    private const val SP_KEY_START_BG = "sp_key_start_bg"
    private const val SP_KEY_NOTIFICATION_LISTENER = "sp_key_notification_listener"
    private const val SP_KEY_POWER_SAVE = "sp_key_power_save"
    private const val SP_KEY_RECENT_LOCK = "sp_key_recent_lock"
    private const val SP_KEY_NAVIGATION_KEY = "sp_key_navigation_key"

    /**
     * Failure markers are only ever written as true, so once set a marker stays set even after a
     * later success overwrites the main key.
     */
    private const val FAILED_SUFFIX = "_failed"

    /**
     * Every read and write goes through this one file, so the put methods and the stored-value
     * checks share the same state.
     */
    private fun getSP(context: Context): SharedPreferences {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * apply() queues the disk write but updates the in-memory map at once, so a getBoolean
     * straight after already sees the new value.
     */
    private fun putBoolean(context: Context, key: String, value: Boolean) {
        getSP(context).edit().apply {
                    putBoolean(key, value)
                }
                .apply()
    }

    /**
     * A key that was never written returns defValue, so a permission with no reported outcome
     * reads as false by default.
     */
    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean {
        return getSP(context).getBoolean(key, defValue)
    }

    /**
     * 无障碍或者用户手动授权后，写入结果
     * @param key 存储所用的key
     * @param success 是否成功
     */
    private fun putPermissionResult(context: Context, prefix: String, key: String, success: Boolean) {
        DebugLog.debug(prefix, "put permission, key = $key, success = $success")
        // The main key holds the outcome, so a failed request does not count as granted.
        putBoolean(context, key, success)

        // 申请失败时额外记录失败标记
        if (!success) {
            // Example: putAutoStart(ctx, false) writes sp_key_auto_start=false and
            // sp_key_auto_start_failed=true; a later putAutoStart(ctx, true) flips only the first
            // key.
            putBoolean(context, "$key$FAILED_SUFFIX", true)
        }
    }

    /**
     * 打开权限设置页，打开失败时记录为申请失败
     *
     * @param context 上下文
     * @param key 存储所用的key
     * @param prefix 日志标签
     */
    private fun requestPermission(context: Context, key: String, prefix: String,
            requestAction: () -> Boolean) {
        DebugLog.debug(prefix, "open permission settings page, start, ${DeviceExtra.deviceInfo()}")
        // The lambda runs synchronously and reports only whether a settings screen was started,
        // not whether the user granted anything there.
        val intentResult = requestAction()

        // 无法打开设置页时记录为失败
        if (!intentResult) {
            // A successful launch writes nothing, so the actual grant result has to be reported
            // afterwards through the matching put method.
            putPermissionResult(context, prefix, key, false)
        }
        DebugLog.debug(prefix, "open permission settings page, end, success = $intentResult")
    }

    /**
     * 特殊权限检测入口
     */
    private fun checkPermission(prefix: String, checkAction: () -> Boolean): Boolean {
        // Only adds a log line; the lambda's result is returned unchanged.
        val allowed = checkAction()
        DebugLog.debug(prefix, "check permission, allowed = $allowed")
        return allowed
    }

    /**
     * 通过反射调用AppOpsManager.checkOp检测权限
     */
    fun checkOp(context: Context, op: Int): Boolean {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // The lookup is reflective so that any integer op code can be passed; outside an
            // incoming binder call, Binder.getCallingUid() returns this process's own uid.
            val mode = AppOpsManager::class.java.getMethod("checkOp", Int::class.java, Int::class.java,
                    String::class.java)
                    .invoke(manager, op, Binder.getCallingUid(), context.applicationContext.packageName) as Int
            // Only MODE_ALLOWED counts as granted; MODE_IGNORED, MODE_ERRORED, MODE_DEFAULT and
            // any vendor-specific mode all give false.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // A missing method, a non-Int result or a SecurityException all end here and read as
            // not allowed.
            false
        }
    }

    /**
     * 尝试启动Activity，如果成功，后续跳过；否则继续
     */
    fun launchIntentSafe(context: Context, vararg intentList: Intent?): Boolean {
        if (intentList.isEmpty()) return false
        // Candidates are tried in argument order, and the return inside the inline forEach leaves
        // launchIntentSafe itself, so the first launch that does not throw ends the search.
        intentList.forEach {
            try {
                context.startActivity(it)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 写入各权限的申请结果
     */
    fun putAppUsage(context: Context, success: Boolean) {
        // Each put method pairs one main key with the log tag also used by its request and check
        // methods, so all log lines for a permission share one tag.
        putPermissionResult(context, "_accessibility_app_usage", SP_KEY_APP_USAGE, success)
    }

    fun putAutoStart(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_auto_start", SP_KEY_AUTO_START, success)
    }

    fun putBatteryOptimize(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_battery_optimize", SP_KEY_BATTERY_OPTIMIZE, success)

    }

    fun putEmuiStartManage(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_emui_start_manage", SP_KEY_EMUI_START_MANAGE, success)
    }

    fun putInstallUnknownApp(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_install_unknown_app", SP_KEY_INSTALL_UNKNOWN_APP, success)
    }

    fun putNavigationKey(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_navigation_key", SP_KEY_NAVIGATION_KEY, success)
    }

    fun putNotificationListener(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_notification_listener", SP_KEY_NOTIFICATION_LISTENER, success)
    }

    fun putPowerSave(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_power_save", SP_KEY_POWER_SAVE, success)
    }

    fun putRecentLock(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_recent_lock", SP_KEY_RECENT_LOCK, success)
    }

    fun putScreenshot(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_screenshot", SP_KEY_SCREENSHOT, success)
    }

    fun putStartBg(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_start_bg", SP_KEY_START_BG, success)
    }

    fun putWallpaperAlive(context: Context, success: Boolean) {
        putPermissionResult(context, "_accessibility_wallpaper_alive", SP_KEY_WALLPAPER_ALIVE, success)
    }

    /** 应用使用权限
     */
    fun requestAppUsagePermission(context: Context) {
        // The named Settings component is tried first; if launchIntentSafe returns false, the ||
        // falls back to the public usage-access action with this package as data.
        requestPermission(context, SP_KEY_APP_USAGE, "_accessibility_app_usage") {
            // runCatching also covers exceptions thrown while building the intent list, which
            // launchIntentSafe never sees, and turns them into false.
            runCatching {
                launchIntentSafe(context,
                        createIntentFromStr("com.android.settings/.Settings" + "\$UsageAccessSettingsActivity"))
                        || launchIntentSafe(context,
                        createIntentFromAction(Settings.ACTION_USAGE_ACCESS_SETTINGS) {
                            data = Uri.parse("package:${context.applicationContext.packageName}")
                        })
            }.getOrDefault(false)
        }
    }

    /** 启用自启动
     *
     */
    fun requestAutoStart(context: Context) {
        // The candidate list comes from PermissionUtils; an empty list makes launchIntentSafe
        // return false, which requestPermission then records as a failure.
        requestPermission(context, SP_KEY_AUTO_START, "_accessibility_auto_start") {
            runCatching {
                launchIntentSafe(context, *PermissionUtils.getAutoStartIntents(context).toTypedArray())
            }.getOrDefault(false)
        }
    }

    /** EMUI 应用启动管理
     */
    fun requestEmuiStartManage(context: Context) {
        requestPermission(context, SP_KEY_EMUI_START_MANAGE, "_accessibility_emui_start_manage") {
            runCatching {
                launchIntentSafe(context, *PermissionUtils.getEmuiStartManageIntents(context).toTypedArray())
            }.getOrDefault(false)
        }
    }

    /** 忽略电池优化
     */
    fun requestIgnoreBatteryOptimizations(context: Context) {
        requestPermission(context, SP_KEY_BATTERY_OPTIMIZE, "_accessibility_battery_optimize") {
            runCatching {
                // Below O a plain Settings screen is started with its own try/catch, while from O
                // on PermissionUtils supplies the candidate list.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    try {
                        context.startActivity(createIntentFromAction(Settings.ACTION_SETTINGS))
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    launchIntentSafe(context, *PermissionUtils.getBatteryOptimizeIntents(context).toTypedArray())
                }
            }.getOrDefault(false)
        }
    }

    /** 安装未知应用
     */
    fun requestInstallUnknownApp(context: Context) {
        requestPermission(context, SP_KEY_INSTALL_UNKNOWN_APP, "_accessibility_install_unknown_app") {
            runCatching {
                launchIntentSafe(context, *PermissionUtils.getInstallUnknownAppIntents(context).toTypedArray())
            }.getOrDefault(false)
        }
    }

    /** 导航栏按键
     */
    fun requestNavigationKey(context: Context) {
        requestPermission(context, SP_KEY_NAVIGATION_KEY, "_accessibility_navigation_key") {
            runCatching {
                // Display settings come first, with the top-level settings page as the fallback.
                launchIntentSafe(context,
                        createIntentFromAction(Settings.ACTION_DISPLAY_SETTINGS),
                        createIntentFromAction(Settings.ACTION_SETTINGS))
            }.getOrDefault(false)
        }
    }

    /** 通知栏使用权
     */
    @SuppressLint("ObsoleteSdkInt")
    fun requestNotificationListener(context: Context) {
        requestPermission(context, SP_KEY_NOTIFICATION_LISTENER, "_accessibility_notification_listener") {
            runCatching {
                launchIntentSafe(context,
                        when {
                            // The branch follows SDK level: on SDK 26 the second test (< O) fails
                            // and the third (<= O_MR1, 27) matches, while from 28 on the public
                            // constant is used.
                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 -> createIntentFromAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }

                            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> createIntentFromAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")

                            // getLaunchIntentForPackage can return null here. launchIntentSafe
                            // then returns false and a failure is recorded.
                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> createIntentFromPkg(context, "com.android.settings") {
                                // The launch intent of the settings package is rewritten with the
                                // listener action and a data URI, and NO_HISTORY keeps that screen
                                // off the back stack.
                                action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
                                data = Uri.parse("android.settings://android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            }

                            else -> createIntentFromAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                        }
                )
            }.getOrDefault(false)
        }
    }

    /** 耗电保护
     *
     */
    fun requestPowerSave(context: Context) {
        requestPermission(context, SP_KEY_POWER_SAVE, "_accessibility_power_save") {
            runCatching {
                // There is only one candidate here, so any exception while launching it is
                // recorded as a failure.
                launchIntentSafe(context, PermissionUtils.getPowerSaveIntent(context))
            }.getOrDefault(false)
        }
    }

    /** 锁定最近任务项
     *
     */
    fun requestRecentLock(context: Context) {
        requestPermission(context, SP_KEY_RECENT_LOCK, "_accessibility_recent_lock") {
            // No screen is opened, so each call records a failure; checkRecentLock turns true only
            // after a later putRecentLock(context, true). Screenshot and wallpaper requests behave
            // the same way.
            false
        }
    }

    /** 截屏
     *
     */
    fun requestScreenshot(context: Context) {
        requestPermission(context, SP_KEY_SCREENSHOT, "_accessibility_screenshot") {
            false
        }
    }

    /**
     * 权限检测
     */

    fun checkAppUsagePermission(context: Context): Boolean {
        return checkPermission("_accessibility_app_usage") {
            // The op code goes unchanged to the reflective checkOp, so any failure of that call
            // reads as not granted.
            checkOp(context, 43)
        }
    }

    fun requestStartBg(context: Context) {
        requestPermission(context, SP_KEY_START_BG, "_accessibility_start_bg") {
            runCatching {
                // This app's details page is tried first, with the top-level settings page as the
                // fallback.
                launchIntentSafe(context,
                        createIntentFromAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                            data = Uri.parse("package:${context.packageName}")
                        },
                        createIntentFromAction(Settings.ACTION_SETTINGS))
            }.getOrDefault(false)
        }
    }

    fun checkAutoStart(context: Context): Boolean {
        return checkPermission("_accessibility_auto_start") {
            // checkEmuiStartManage passes the same op code through the same path, so both checks
            // return the same answer for the same context.
            checkOp(context, 10008)
        }
    }

    fun requestWallpaperAlive(context: Context) {
        requestPermission(context, SP_KEY_WALLPAPER_ALIVE, "_accessibility_wallpaper_alive") {
            false
        }
    }

    @SuppressLint("NewApi")
    fun checkBatteryOptimize(context: Context): Boolean {
        return checkPermission("_accessibility_battery_optimize") {
            // This reports only whether the manifest permission is granted; the app's actual
            // exemption state is read by checkPowerSave through PowerManager.
            ContextCompat.checkSelfPermission(context, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun checkEmuiStartManage(context: Context): Boolean {
        return checkPermission("_accessibility_emui_start_manage") {
            checkOp(context, 10008)
        }
    }

    fun checkInstallUnknownApp(context: Context): Boolean {
        return checkPermission("_accessibility_install_unknown_app") {
            // The per-app permission exists from O on, as in ApkInstallUtils
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
        }
    }

    fun checkNavigationKey(context: Context): Boolean {
        return checkPermission("_accessibility_navigation_key") {
            // There is no system query for this permission, so the stored main key is returned and
            // stays false until a success is reported through its put method.
            getBoolean(context, SP_KEY_NAVIGATION_KEY, false)
        }
    }

    fun checkNotificationListener(context: Context): Boolean {
        return checkPermission("_accessibility_notification_listener") {
            // Matches the exact package name against the set of enabled listener packages.
            NotificationManagerCompat.getEnabledListenerPackages(context)
                    .contains(context.applicationContext.packageName)
        }
    }

    fun checkPowerSave(context: Context): Boolean {
        return checkPermission("_accessibility_power_save") {
            // isIgnoringBatteryOptimizations exists only from M on, so older releases always
            // report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                powerManager.isIgnoringBatteryOptimizations(context.applicationContext.packageName)
            } else {
                false
            }
        }
    }

    fun checkRecentLock(context: Context): Boolean {
        return checkPermission("_accessibility_recent_lock") {
            // Stored-value check like checkNavigationKey: true only after putRecentLock(context,
            // true).
            getBoolean(context, SP_KEY_RECENT_LOCK, false)
        }
    }

    fun checkScreenshot(context: Context): Boolean {
        return checkPermission("_accessibility_screenshot") {
            // Stored-value check: true only after putScreenshot(context, true) has been written.
            getBoolean(context, SP_KEY_SCREENSHOT, false)
        }
    }

    fun checkStartBg(context: Context): Boolean {
        return checkPermission("_accessibility_start_bg") {
            // Uses its own op code through the same reflective path as checkAppUsagePermission.
            checkOp(context, 10021)
        }
    }

    fun checkWallpaperAlive(context: Context): Boolean {
        // Not wrapped in checkPermission, so nothing is logged; a stored true short-circuits the
        // PermissionUtils query.
        return getBoolean(context, SP_KEY_WALLPAPER_ALIVE) || PermissionUtils.isWallpaperAlive(context)
    }

    // intent assistants

    /**
     * 根据系统的ACTION创建Intent
     */
    fun createIntentFromAction(action: String, decoration: (Intent.() -> Unit)? = null): Intent {
        // All intent builders add NEW_TASK, which startActivity needs when the context is not an
        // Activity, plus CLEAR_TASK; decoration runs last, so it can override the action or data
        // and add more flags.
        return Intent(action).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    decoration?.invoke(this)
                }
    }

    /**
     * 根据包名和Activity名称创建Intent
     */
    fun createIntentFromComponent(
            pkg: String,
            cls: String,
            decoration: (Intent.() -> Unit)? = null
    ): Intent {
        // The target is fixed by explicit package and class, so no intent resolution takes place;
        // an absent component makes startActivity throw.
        return Intent().apply {
                    component = ComponentName(pkg, cls)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    decoration?.invoke(this)
                }
    }

    /**
     * 根据包名创建Intent
     */
    fun createIntentFromPkg(
            context: Context,
            pkg: String,
            decoration: (Intent.() -> Unit)? = null
    ): Intent? {
        // getLaunchIntentForPackage returns null when the package has no launcher entry; the safe
        // call then skips the flags and the decoration and passes that null to the caller.
        return context.packageManager.getLaunchIntentForPackage(pkg)?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    decoration?.invoke(this)
                }
    }

    fun createIntentFromStr(str: String, decoration: (Intent.() -> Unit)? = null): Intent {
        return Intent().apply {
                    // unflattenFromString returns null for a string without "/". The intent then
                    // has no target, startActivity throws, and launchIntentSafe moves on.
                    component = ComponentName.unflattenFromString(str)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    decoration?.invoke(this)
                }
    }

    fun getFailedPermissionList(context: Context): List<String> {
        // Only keys listed here are reported, so a new permission key must be added to this list
        // for its failure marker to be seen.
        val keys = listOf(SP_KEY_AUTO_START, SP_KEY_BATTERY_OPTIMIZE, SP_KEY_APP_USAGE,
                SP_KEY_INSTALL_UNKNOWN_APP, SP_KEY_WALLPAPER_ALIVE, SP_KEY_EMUI_START_MANAGE,
                SP_KEY_SCREENSHOT, SP_KEY_START_BG, SP_KEY_NOTIFICATION_LISTENER,
                SP_KEY_POWER_SAVE, SP_KEY_RECENT_LOCK, SP_KEY_NAVIGATION_KEY)

        return mutableListOf<String>().apply {
            keys.forEach {
                // Reads failure markers rather than main keys, so a permission that failed once
                // stays in the list even after a later success.
                if (getBoolean(context, "$it$FAILED_SUFFIX")) {
                    add(it)
                }
            }
        }
    }

    fun dumpFailedPermissions(context: Context): String {
        return StringBuilder().apply {
            getFailedPermissionList(context).forEach {
                 // Writes one key per line, each with a trailing newline; the result is an empty
                 // string when nothing has failed.
                 append(it+"\n")
            }
        }.toString()
    }

}

/*
 * Checks and requests permission to draw over other apps. canDrawOverlays uses
 * Settings.canDrawOverlays from Android 6.0 (M) on. Below that, it calls AppOpsManager.checkOp
 * through reflection. getOverlayIntent builds the matching settings intent, and
 * openOverlaySettings starts it when one exists.
 */
package com.quatatec.plus.statistic.system

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings

/**
 * 系统窗口权限助手类
 *
 */
object OverlayPermissionHelper {

    /**
     * Looks up checkOp(int, int, String) by reflection and asks for this package's op state under
     * the calling uid.
     */
    private fun checkOpsOverlay(context: Context): Boolean {
        var result = false
        try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOpMethod = AppOpsManager::class.java.getMethod(
                "checkOp",
                Int::class.javaPrimitiveType,
                Integer.TYPE,
                String::class.java
            )

            // 24 为 OP_SYSTEM_ALERT_WINDOW
            val args = arrayOf<Any?>(
                24,
                Binder.getCallingUid(),
                context.getApplicationContext().getPackageName()
            )

            // Any other mode, or a null result, means no permission.
            if ((checkOpMethod.invoke(appOpsManager, *args) as Int?) == AppOpsManager.MODE_ALLOWED) {
                result = true
            }

        } catch (e: Exception) {
        }
        // Any exception, such as the method being absent, leaves the result false.
        return result
    }

    /**
     * 判断是否有系统窗口权限
     */
    fun canDrawOverlays(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        return checkOpsOverlay(context)
    }

    /**
     * 获取悬浮窗权限设置页面的Intent
     *
     * @param context 应用上下文，用于构建设置页面的Intent
     * @return 悬浮窗权限设置页面的Intent，系统版本低于6.0时返回null
     */
    fun getOverlayIntent(context: Context): Intent? {
        val intent: Intent
        // On 8.0 and 8.1 the intent carries no package URI, so settings opens at the general
        // overlay list rather than at this app's entry.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // Example: package a.b gives data "package:a.b", pointing settings at this app's
            // entry.
            intent.setData(Uri.parse("package:" + context.getPackageName()))
        } else {
            // Below M no intent is built and the caller receives null.
            return null
        }
        return intent
    }

    /**
     * 开启系统窗口设置
     */
    fun openOverlaySettings(context: Context) {
        // Below M there is no overlay settings page to open
        getOverlayIntent(context)?.let { context.startActivity(it) }
    }
}

package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.net.Uri
import android.provider.Settings

/**
 * 忽略电池优化权限申请动作封装
 */
class IgnoreBatteryOptimizationsAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS expects a package: URI naming the app the
        // exemption is for.
        val intent = SpecialPermissionHelper.createIntentFromAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
            data = Uri.parse("package:${context.packageName}")
        }
        return SpecialPermissionHelper.launchIntentSafe(context, intent)
    }
}

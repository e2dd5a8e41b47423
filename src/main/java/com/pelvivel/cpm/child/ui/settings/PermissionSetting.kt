/*
 * Reports a three-item list of overlay, accessibility and special-permission state, behind an
 * interface that permissionSetting() returns.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.content.Intent
import com.quatatec.plus.statistic.system.AccessibilityHelper
import com.quatatec.plus.statistic.system.OverlayPermissionHelper

/**
 * 权限设置：三步（悬浮窗、无障碍、其他权限）都完成才算设置好
 */
interface iPermissionSetting {
    fun steps(context: Context): List<Boolean>

    /**
     * True only when every step is true. isSet runs all the checks again on each call.
     */
    fun isSet(context: Context) = steps(context).all { it }

    fun settingIntent(context: Context): Intent
}

fun permissionSetting(): iPermissionSetting = PermissionSetting

private object PermissionSetting : iPermissionSetting {
    /**
     * The list order is the step order. SpecialPermission.allSet blocks the calling thread while
     * it loads the required list.
     */
    override fun steps(context: Context) = listOf(
        OverlayPermissionHelper.canDrawOverlays(context),
        AccessibilityHelper.isAccessibilityEnabled(context),
        SpecialPermission.allSet(context)
    )

    override fun settingIntent(context: Context) = Intent(context, RequestPermissionActivity::class.java)
}

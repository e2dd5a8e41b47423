package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.provider.Settings
import com.pelvivel.cpm.child.accessibility.operator.NavigationKeyOperator
import com.quatatec.plus.statistic.device.DeviceInfo

/**
 * 导航栏启用动作封装
 */
class NavigationKeyAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Reset the operator's operating flag first, before any screen is opened.
        NavigationKeyOperator.setOperating(false)
        // OPPO gets the general settings screen and vivo its SystemUI navigation page. Any other
        // brand returns false and launches nothing.
        return when {
            DeviceInfo.isOppo() -> {
                SpecialPermissionHelper.launchIntentSafe(
                    context,
                    SpecialPermissionHelper.createIntentFromAction(Settings.ACTION_SETTINGS)
                )
            }
            DeviceInfo.isVivo() -> {
                SpecialPermissionHelper.launchIntentSafe(
                    context,
                    SpecialPermissionHelper.createIntentFromStr("com.android.systemui/com.vivo.systemui.navigation.settings.NavigationSettingsActivity")
                )
            }
            else -> false
        }
    }
}

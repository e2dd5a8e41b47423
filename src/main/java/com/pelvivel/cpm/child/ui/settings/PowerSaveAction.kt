package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.provider.Settings
import com.pelvivel.cpm.child.accessibility.operator.PowerSaverOperator
import com.quatatec.plus.statistic.device.DeviceInfo

/**
 * 省电管理动作封装
 */
class PowerSaveAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Reset the power saver operator's state before opening any screen.
        PowerSaverOperator.reset()
        // OPPO gets the general settings screen and vivo the iQOO power saving manager. Other
        // brands return false with nothing launched.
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
                    SpecialPermissionHelper.createIntentFromStr("com.iqoo.powersaving/.PowerSavingManagerActivity")
                )
            }
            else -> false
        }
    }
}

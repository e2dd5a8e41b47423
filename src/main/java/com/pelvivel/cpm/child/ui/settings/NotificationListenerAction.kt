package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.os.Build

/**
 * 通知使用权限申请动作封装
 */
class NotificationListenerAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Below API 22 nothing is launched and false is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The public settings action is listed first. The explicit Settings component carrying
            // the fragment extra comes second.
            SpecialPermissionHelper.launchIntentSafe(
                context,
                SpecialPermissionHelper.createIntentFromAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                SpecialPermissionHelper.createIntentFromComponent("com.android.settings", "com.android.settings.Settings\$NotificationAccessSettingsActivity") {
                    putExtra(":settings:show_fragment", "NotificationAccessSettings")
                }
            )
        } else {
            false
        }
    }
}

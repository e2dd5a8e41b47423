/*
 * Reports notification-listener access from the stored flag, or else by looking for this package
 * among the enabled listener packages.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class CheckNotificationListener(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_notification_listener")
                || try {
            NotificationManagerCompat.getEnabledListenerPackages(context)
                    .contains(context.packageName)
        } catch (throwable: Throwable) {
            // Any error from the lookup counts as not granted instead of reaching the caller.
            false
        }
    }
}

/*
 * Reports whether the app is exempt from battery optimization, checking the stored flag first,
 * then the platform version, then PowerManager.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat

class CheckBatteryOptimize(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // Below API 23 the exemption check is not available, so the check counts as granted; a
        // missing PowerManager gives false through the elvis operator.
        return SpecialPermissionHelper.getBoolean(context, "sp_key_battery_optimize")
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.getSystemService(context, PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }
}

/*
 * Reports recent-apps locking as granted only from the stored "sp_key_recent_lock" flag.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context

class CheckRecentLock(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_recent_lock")
    }
}

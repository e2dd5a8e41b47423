/*
 * Reads the system automatic-time setting, logs the raw value, and shows a toast saying whether
 * sync is on, off, or could not be read.
 */
package com.pelvivel.cpm.child.ui.debug

import android.provider.Settings
import com.pelvivel.cpm.child.ex.toast
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.system.DebugLog

object AutoTimeSyncStatusAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        // The -1 default is used when the setting cannot be read, so that case falls to the else
        // branch.
        val status = Settings.Global.getInt(
            activity.contentResolver,
            Settings.Global.AUTO_TIME,
            -1
        )
        DebugLog.debug("jdoe", "status = " + status)
        (when (status) {
                0 -> "未开启同步"
                1 -> "已开启同步"
                else -> "获取失败"
            }).toast(customView = false)
    }
}

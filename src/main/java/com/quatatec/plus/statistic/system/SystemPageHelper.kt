package com.quatatec.plus.statistic.system

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * 打开系统设置页
 */
object SystemPageHelper {
    fun open(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}

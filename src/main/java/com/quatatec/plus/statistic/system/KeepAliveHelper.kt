package com.quatatec.plus.statistic.system

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.quatatec.plus.statistic.buildconfig.AppContextHolder

/**
 * 从后台或非 Activity 启动页面：先点亮屏幕，再以新任务启动
 */
object KeepAliveHelper {
    @Suppress("DEPRECATION")
    fun wakeAndLaunch(context: Context?, intent: Intent) {
        val ctx = context ?: AppContextHolder.getContext()
        (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "child:launch")
            .acquire(3000L)
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

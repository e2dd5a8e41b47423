/*
 * Long-running service that repeats a cycle on its main scope: refresh common and guard config,
 * write usage, start an upload, then wait for the configured interval. Push events from the parent
 * side run on the same scope. They refresh config, change lock or desktop state, update the
 * parent-online flag, or broadcast the unbind that ResetBindReceiver handles. Cancelling the scope
 * in onDestroy stops the loop and any pending push handling.
 */
package com.pelvivel.cpm.child.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelvivel.cpm.child.repo.ConfigRepo
import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.repo.ReportRepo
import com.pelvivel.cpm.child.util.PushUtils
import com.quatatec.plus.statistic.system.DebugLog
import com.quatatec.xpush.XPush
import com.quatatec.xpush.models.XPushRes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 防沉迷服务：定时同步配置和上报，处理家长端推送的指令
 */
class GuardService : Service(), XPush.OnPushEventListener {
    private val scope = MainScope()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = true
        PushUtils.init()
        XPush.registerPushEventListener(this)
        scope.launch {
            while (isActive) {
                ConfigRepo.fetchConfigSync()
                GuardRepo.fetchConfig()
                ReportRepo.write("guard")
                // upload returns at once, so the delay below starts without waiting for the
                // request.
                ReportRepo.upload("guard")
                // The interval is read on every round, so a frequency from the config just fetched
                // applies to this wait.
                delay(ConfigRepo.reportFrequency())
            }
        }
    }

    override fun onPushEvent(pushRes: XPushRes) {
        DebugLog.debug("tag_guard", "onPushEvent, $pushRes")
        scope.launch {
            // Unknown events are ignored. For temp_lock_screen, missing or non-numeric data
            // becomes 0; parent_online is true only for the text "true" in any case.
            when (pushRes.event) {
                "config_changed" -> {
                    GuardRepo.fetchConfig()
                    ConfigRepo.fetchConfigSync()
                }
                "temp_lock_screen" -> tempLockScreen(pushRes.data?.toLongOrNull() ?: 0L)
                "temp_unlock_screen" -> tempUnLockScreen()
                "open_desktop_mode" -> openDesktopMode(this@GuardService)
                "close_desktop_mode" -> closeDesktopMode()
                "parent_online" -> ConfigRepo.isParentOnLine = pushRes.data.toBoolean()
                "reset_bind" -> LocalBroadcastManager.getInstance(this@GuardService)
                    .sendBroadcast(Intent("message_reset_child_bind_success"))
            }
        }
    }

    override fun onDestroy() {
        running = false
        // Unregistered before the scope is cancelled, so no new push work is launched on a
        // cancelled scope.
        XPush.unRegisterPushEventListener(this)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private var running = false

        fun isRunning() = running
    }
}

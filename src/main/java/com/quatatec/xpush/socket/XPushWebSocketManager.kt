package com.quatatec.xpush.socket

import com.google.gson.Gson
import com.quatatec.plus.statistic.config.XPushConfig
import com.quatatec.plus.statistic.handler.MainHandler
import com.quatatec.plus.statistic.logging3.LogTags
import com.quatatec.plus.statistic.logging3.XPushLogger
import com.quatatec.xpush.XPush
import com.quatatec.xpush.api.XPushApiClient
import com.quatatec.xpush.models.XPushRes
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 推送通道：长轮询 socketHostUrl，收到的消息在主线程分发给 XPush 的监听
 */
@OptIn(DelicateCoroutinesApi::class)
object XPushWebSocketManager {
    private var job: Job? = null
    private var call: Call? = null
    private val client by lazy { XPushApiClient.client.newBuilder().readTimeout(60, TimeUnit.SECONDS).build() }

    @Synchronized
    fun connect() {
        if (job?.isActive == true) return
        XPushLogger.logDebug(LogTags.TAG_SOCKET, "connect ${XPushConfig.socketHostUrl}")
        job = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    val body = client.newCall(Request.Builder().url(XPushConfig.socketHostUrl).build()).also { call = it }.execute()
                        .use { if (it.isSuccessful) it.body?.string() else throw IllegalStateException("code ${it.code}") }
                    Gson().fromJson(body, Array<XPushRes>::class.java)?.forEach { res ->
                        XPushLogger.logDebug(LogTags.TAG_SOCKET, "receive $res")
                        MainHandler.post { XPush.allPushEventListeners().toList().forEach { it.onPushEvent(res) } }
                    }
                } catch (e: Exception) {
                    XPushLogger.logError(LogTags.TAG_SOCKET, "poll failed, $e")
                    delay(5000)
                }
            }
        }
    }

    @Synchronized
    fun disconnect() {
        job?.cancel()
        call?.cancel()
        job = null
    }
}

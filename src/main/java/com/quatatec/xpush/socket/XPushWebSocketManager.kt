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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 推送通道：与 socketHostUrl 保持一条 WebSocket（请求头由 XPushApiClient 添加），收到的消息（一条或一组 XPushRes）
 * 在主线程分发给 XPush 的监听；连接失败或关闭后，未调用 disconnect 时5秒后重连
 */
@OptIn(DelicateCoroutinesApi::class)
object XPushWebSocketManager {
    private var socket: WebSocket? = null

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            XPushLogger.logDebug(LogTags.TAG_SOCKET, "receive $text")
            val list = Gson().fromJson(if (text.trimStart().startsWith("[")) text else "[$text]", Array<XPushRes>::class.java)
            MainHandler.post { list.forEach { res -> XPush.allPushEventListeners().toList().forEach { it.onPushEvent(res) } } }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = reconnect(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            XPushLogger.logError(LogTags.TAG_SOCKET, "socket failed, $t")
            reconnect(webSocket)
        }
    }

    @Synchronized
    fun connect() {
        if (socket != null) return
        XPushLogger.logDebug(LogTags.TAG_SOCKET, "connect ${XPushConfig.socketHostUrl}")
        socket = XPushApiClient.client.newWebSocket(Request.Builder().url(XPushConfig.socketHostUrl).build(), listener)
    }

    @Synchronized
    fun disconnect() {
        socket?.cancel()
        socket = null
    }

    // 仍是当前连接（其间没有 disconnect）时重连
    private fun reconnect(webSocket: WebSocket) {
        GlobalScope.launch {
            delay(5000)
            synchronized(this@XPushWebSocketManager) {
                if (socket === webSocket) {
                    socket = null
                    connect()
                }
            }
        }
    }
}

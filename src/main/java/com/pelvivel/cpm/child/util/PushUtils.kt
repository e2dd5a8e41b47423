/*
 * Initialises XPush against the current server, registers the device when needed, and sets the
 * alias and tag.
 */
package com.pelvivel.cpm.child.util

import com.pelvivel.cpm.child.api.serverUrl
import com.quatatec.babycare.device.DeviceUtil
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.buildconfig.BuildConfig
import com.quatatec.plus.statistic.config.XPushConfig
import com.quatatec.xpush.XPush

object PushUtils {
    private val app get() = AppContextHolder.get()

    // 推送服务与接口在同一服务器，地址改变时重新初始化
    fun init() {
        // The socket address is the server URL with its first "http" replaced by "ws" plus
        // xpush/socket, so an https server gives a wss address.
        if (XPushConfig.apiHostUrl != serverUrl()) XPush.init(app, BuildConfig.DEBUG, serverUrl(), serverUrl().replaceFirst("http", "ws") + "xpush/socket")
    }

    /**
     * 未注册时先注册，返回推送id，失败为0
     */
    suspend fun register(): Int {
        init()
        // An existing non-zero id is reused. Otherwise register is called, and a null result
        // becomes 0.
        return XPush.xPushId().takeIf { it != 0 } ?: XPush.register(app.packageName, DeviceUtil.deviceId(app)) ?: 0
    }

    // 别名为孩子id
    suspend fun setAliasAndTags(id: Int?): Boolean =
        register() != 0 && XPush.setAliasAndTag(listOf("$id"), listOf("child"))
}

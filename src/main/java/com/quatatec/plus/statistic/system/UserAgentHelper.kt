/*
 * Registers a global User-Agent header through HttpHeaders.addHeader. The header combines the
 * agent from UserAgentProvider with the device id stored in spMain.
 */
package com.quatatec.plus.statistic.system

import com.pelvivel.cpm.child.util.deviceId
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.useragent.UserAgentProvider
import com.quatatec.plus.statistic.http.HttpHeaders

/**
 * 用户代理辅助类，提供用户代理相关的工具方法
 */
object UserAgentHelper {

    /**
     * 设置自定义用户代理
     *
     * 创建并设置自定义用户代理，包含设备标识信息。
     * 用于网络请求中标识客户端设备。
     */
    fun setUserAgent() {
        val baseUserAgent = UserAgentProvider.getUserAgent(AppContextHolder.getContext())
        // Example: base agent "UA/1" with device id "abc" gives "UA/1 DeviceId/abc".
        val deviceId = spMain.deviceId

        // 组合基础用户代理和设备ID
        val userAgent = "$baseUserAgent DeviceId/$deviceId"

        // 设置自定义用户代理header
        HttpHeaders.addHeader("User-Agent", userAgent)
    }
}

package com.quatatec.plus.statistic.useragent

import android.content.Context

object UserAgentProvider {
    // 系统默认的 User-Agent
    fun getUserAgent(context: Context): String = System.getProperty("http.agent") ?: ""
}

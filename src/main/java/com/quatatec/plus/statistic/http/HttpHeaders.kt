package com.quatatec.plus.statistic.http

import java.util.concurrent.ConcurrentHashMap

/**
 * 公共请求头，每个请求都会带上（见 RetrofitFactory）
 */
object HttpHeaders {
    private val headers = ConcurrentHashMap<String, String>()

    // 空值表示移除该请求头
    fun addHeader(name: String, value: String) {
        if (value.isEmpty()) headers.remove(name) else headers[name] = value
    }

    fun commonHeaders(): Map<String, String> = HashMap(headers)
}

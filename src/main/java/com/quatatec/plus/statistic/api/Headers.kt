package com.quatatec.plus.statistic.api

import com.quatatec.plus.statistic.version.a0
import com.quatatec.plus.statistic.log.Logger

/**
 * 将headerMap中的每一项作为请求头添加到[a0.a]
 */
fun a0.a.addHeader(headerMap: Map<String, String>): a0.a {
    headerMap.forEach { entry ->
        Logger.log("http", "addHeader, key = ${entry.key}, value = ${entry.value}")
        n(entry.key, entry.value)
    }
    // Returns the same builder so calls can be chained.
    return this
}

/*
 * Extension that copies a map of header name-value pairs onto a request builder and logs each
 * pair.
 */
package com.quatatec.plus.statistic.api

import com.quatatec.plus.statistic.logging3.LogTags
import com.quatatec.plus.statistic.logging3.XPushLogger
import okhttp3.Request

/**
 * 将headerMap中的每一项作为请求头添加到[Request.Builder]
 */
fun Request.Builder.addHeader(headerMap: Map<String, String>): Request.Builder {
    headerMap.forEach { entry ->
        XPushLogger.logDebug(LogTags.TAG_HTTP, "addHeader, key = ${entry.key}, value = ${entry.value}")
        // header() replaces any existing value with the same name instead of appending another.
        header(entry.key, entry.value)
    }
    return this
}

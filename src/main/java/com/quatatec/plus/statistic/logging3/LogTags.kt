/*
 * Constant tags for debug log output; the HTTP logger writes under TAG_HTTP.
 */
package com.quatatec.plus.statistic.logging3

/**
 * 功能介绍：Debug调试输出使用的tag
 */
object LogTags {
    const val TAG_MAIN = "main"
    const val TAG_HTTP = "http"
    const val TAG_SOCKET = "socket"

}

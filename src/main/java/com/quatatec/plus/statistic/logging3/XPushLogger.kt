/*
 * Sends OkHttp interceptor lines and the app's debug and error messages to Logcat. Tags get the
 * __XPush_ prefix and messages get the thread name; nothing is logged until enabled is set true.
 */
package com.quatatec.plus.statistic.logging3

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

object XPushLogger : HttpLoggingInterceptor.Logger {

    private const val TAG_PREFIX = "__XPush_"
    var enabled = false

    private fun threadLabel() = "[" + Thread.currentThread().name + "]"

    /**
     * Every interceptor line is logged at debug level under the http tag.
     */
    override fun log(message: String) {
        logDebug(LogTags.TAG_HTTP, message)
    }

    fun logDebug(tag: String, msg: String) {
        if (!enabled) return
        Log.d("$TAG_PREFIX$tag", "${threadLabel()} $msg")
    }

    fun logError(tag: String, msg: String) {
        if (!enabled) return
        Log.e("$TAG_PREFIX$tag", "${threadLabel()} $msg")
            }

}

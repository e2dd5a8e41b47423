/*
 * Writes debug and error lines to logcat under a common tag prefix, each message starting with the
 * calling thread's name. The mutable isEnabled switch silences both methods at once.
 */
package com.quatatec.plus.statistic.system

import android.util.Log

/**
 * 调试日志工具类，提供调试信息的打印功能
 */
object DebugLog {

    var isEnabled: Boolean = true

    const val TAG_PREFIX = "__debug_"

    /**
     * 打印调试日志
     */
    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (isEnabled) {
            // Example: tag "net" and message "hi" on thread main give tag "__debug_net" and text
            // "[main] hi".
            Log.d(TAG_PREFIX + tag, getThreadTag() + " " + msg)
        }
    }

    /**
     * 打印错误日志
     */
    @JvmStatic
    fun error(tag: String, msg: String) {
        if (isEnabled) {
            Log.e(TAG_PREFIX + tag, getThreadTag() + " " + msg)
        }
    }

    /**
     * 获取当前线程标签
     */
    private fun getThreadTag(): String {
        val thread = Thread.currentThread()
        return "[" + thread.getName() + "]"
    }
}

/*
 * Logging front on top of the orhanobut Logger: the adapter installed by init gates all output,
 * and the helpers below only pick a priority and a fixed tag per topic. Output is on while the
 * in-memory debug flag is set, or when a stored release flag has been turned on by
 * enableReleaseLog. setDebugEnabled can flip the debug flag at run time, while the release flag
 * lives in SharedPreferences and survives restarts.
 */
package com.quatatec.plus.statistic.logging2

import android.content.Context
import androidx.core.content.edit
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

object LogUtils {

    private var debugEnabled = false

    /**
     * Call once before logging: each call adds another adapter, and every line is then printed
     * once per adapter.
     */
    fun init(debug: Boolean) {
        this.debugEnabled = debug
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Checked on every log call, so flag changes apply at once; with debug off, each line
            // costs a SharedPreferences read.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return if (getDebugEnabled()) true else isReleaseLogEnabled()
            }
        })
    }

    fun getDebugEnabled() = debugEnabled

    fun isReleaseLogEnabled(): Boolean {
        return if (debugEnabled) {
            true
        } else {
            // The file and the key are both named isReleaseLog; a missing key reads as false, so
            // release logs stay off until enableReleaseLog runs.
            val prefs = AppContextHolder.getContext().getSharedPreferences("isReleaseLog", Context.MODE_PRIVATE)
            prefs.getBoolean("isReleaseLog", false)
        }
    }

    fun logRouterDebug(message: String) {
        Logger.log(Logger.DEBUG, "a_router_log", "router --> $message", null)
    }

    fun logRouterError(message: String) {
        Logger.log(Logger.ERROR, "a_router_log", "router --> $message", null)
    }

    // 生命周期
    fun logLifecycle(message: String) {
        Logger.log(Logger.WARN, "lifecycle_log", "app --> $message", null)
    }

    fun logFlowDebug(message: String) {
        Logger.log(Logger.VERBOSE, "flow_log", message, null)
    }

    fun logFlowError(message: String) {
        Logger.log(Logger.ERROR, "flow_log", message, null)
    }

    fun logHttpDebug(message: String) {
        Logger.log(Logger.VERBOSE, "http_log", message, null)
    }

    fun logHttpError(message: String) {
        Logger.log(Logger.ERROR, "http_log", message, null)
    }

    fun logFlowWarn(message: String) {
        Logger.log(Logger.WARN, "flow_log", message, null)
    }

    // mmkv
    fun logMmkv(message: String) {
        Logger.log(Logger.WARN, "mmkv_log","mmkv --> $message", null)
    }

    inline fun <T> measureTime(message: String, block: () -> T): T {
        // Wall-clock time; the block's result is returned unchanged after logging, and nothing is
        // logged if the block throws. A block taking 250 ms logs "<message> consume time = 250".
        val startTime = System.currentTimeMillis()
        return block.invoke().apply {
            val costTime = System.currentTimeMillis() - startTime
            Logger.log(Logger.DEBUG, "elapsed_time_log", "$message consume time = $costTime", null)
        }
    }

    fun logToast(message: String) {
        Logger.log(Logger.WARN, "toast_log","toast --> $message", null)
    }

    fun logFlowInfo(message: String) {
        Logger.log(Logger.INFO, "flow_log", message, null)
    }

    fun logFlowTagged(tag: String, message: String, priority: Int = Logger.VERBOSE) {
        // The tag gets the flow_log_ prefix, so tag "db" logs under flow_log_db.
        Logger.log(priority, "flow_log_$tag", message, null)
    }

    fun enableReleaseLog() {
        val prefs = AppContextHolder.getContext().getSharedPreferences("isReleaseLog", Context.MODE_PRIVATE)
        // core-ktx edit uses apply by default: the in-memory value reads true at once, and the
        // disk write finishes later.
        prefs.edit {
            putBoolean("isReleaseLog", true)
        }
    }

    fun setDebugEnabled(state: Boolean) {
        debugEnabled = state
    }

    fun getLogTag(isRequest: Boolean): String {
        // true selects request_log, false selects response_log.
        return if (isRequest) "request_log" else "response_log"
    }
}

/*
 * Resolves the name of the running process by trying up to three sources in turn. The first
 * non-empty result is cached, and isMainProcess compares it with the package name.
 */
package com.quatatec.plus.statistic.lifecycle

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Utilities for getting process name.
 */
internal object ProcessUtils {

    /**
     * Cached for later calls; a null or empty value makes the next call run the lookups again.
     */
    private var processName: String? = null

    /**
     * Gets the process name of the current process.
     */
    fun getProcessName(context: Context): String? {
        // The order is the platform API on Android P and later, then reflection on ActivityThread,
        // then a scan of running processes; the last result is stored even if it is null.
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        processName = getProcessNameByApi()
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        processName = getProcessNameByReflection()
        if (!processName.isNullOrEmpty()) {
            return processName
        }
        processName = getProcessNameByActivityManager(context)
        return processName
    }

    /**
     * Checks if the current process is the main process.
     */
    fun isMainProcess(context: Context): Boolean {
        // A process whose name differs from the package name gives false, and so does a null name.
        return context.packageName == getProcessName(context)
    }

    private fun getProcessNameByActivityManager(context: Context): String? {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager?
        if (am != null) {
            // Matches this process's pid against the ActivityManager list; returns null when the
            // service or the list is missing or no entry matches.
            val runningApps = am.runningAppProcesses
            if (runningApps != null) {
                for (proc in runningApps) {
                    if (proc.pid == pid) {
                        return proc.processName
                    }
                }
            }
        }
        return null
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun getProcessNameByReflection(): String? {
        var processName: String? = null
        try {
            val declaredMethod = Class.forName(
                "android.app.ActivityThread", false,
                Application::class.java.classLoader
            ).getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            // currentProcessName is static, so it is invoked with a null receiver; any failure is
            // printed and yields null.
            val result = declaredMethod.invoke(null)
            if (result is String) {
                processName = result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    private fun getProcessNameByApi(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return null
    }
}

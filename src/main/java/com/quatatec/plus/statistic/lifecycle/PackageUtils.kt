package com.quatatec.plus.statistic.lifecycle

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Utilities for getting package information.
 */
internal object PackageUtils {

    /**
     * Gets the version name of the current app.
     * @return Version name string or empty string on error.
     */
    fun getVersionName(context: Context): String {
        return try {
            // Any failure, including an unknown package, yields an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gets the version code of the current app.
     * @return Version code or 0 on error.
     */
    fun getVersionCode(context: Context): Long {
        return try {
            // Returns 0 when the lookup fails.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Gets installed applications.
     * @param includeSystem Whether to include system apps.
     * @return List of ApplicationInfo objects.
     */
    fun getInstalledApplications(context: Context, includeSystem: Boolean): List<ApplicationInfo> {
        val packageManager = context.packageManager
        // Flags 0 requests only basic package info, which is enough to read applicationInfo.
        val packages = packageManager.getInstalledPackages(0)
        val list = ArrayList<ApplicationInfo>(packages.size)
        for (packageInfo in packages) {
            packageInfo.applicationInfo?.let { list.add(it) }
        }
        return filterApplications(list, includeSystem)
    }

    /**
     * Filters the application list by system app status.
     */
    private fun filterApplications(
        applications: List<ApplicationInfo>,
        includeSystem: Boolean
    ): List<ApplicationInfo> {
        val result = ArrayList<ApplicationInfo>()
        for (applicationInfo in applications) {
            // With includeSystem true every entry is kept; otherwise entries with FLAG_SYSTEM set
            // are dropped.
            if (includeSystem || !isSystemApp(applicationInfo)) {
                result.add(applicationInfo)
            }
        }
        return result
    }

    /**
     * Checks if an application is a system app.
     */
    fun isSystemApp(applicationInfo: ApplicationInfo): Boolean {
        return (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    /**
     * Checks if the current app is debuggable.
     */
    fun isDebuggable(context: Context): Boolean {
        // Reads this app's own manifest flag, not whether a debugger is attached.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}

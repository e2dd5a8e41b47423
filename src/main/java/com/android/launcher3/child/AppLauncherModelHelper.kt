/*
 * Gives launcher-side code one entry point to the guard logic. Each member forwards to
 * LauncherUtil, GuardRepo, ReportRepo or DebugLog, and getAppLauncherModelHelper returns this same
 * object.
 */
package com.android.launcher3.child

import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.repo.ReportRepo
import com.pelvivel.cpm.child.util.LauncherUtil
import com.quatatec.plus.statistic.system.DebugLog

fun getAppLauncherModelHelper() = AppLauncherModelHelper

/**
 * 桌面到应用守护逻辑的桥
 */
object AppLauncherModelHelper {
    fun isLauncherModeOn() = LauncherUtil.isLauncherModeOn()

    fun isLimit(pkg: String) = GuardRepo.isLimit(pkg)

    fun reportAppIntercept(pkg: String) = ReportRepo.reportAppIntercept(pkg)
}

object LauncherLogger {
    fun d(tag: String, msg: String) = DebugLog.debug(tag, msg)
}

/*
 * Sends the user back to the home screen when launcher mode is on and the foreground package or
 * class is on a block list. checkAndOperate holds all the logic. The home key, recent key and
 * event callbacks do nothing.
 */
package com.pelvivel.cpm.child.launcher

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator
import com.pelvivel.cpm.child.util.LauncherUtil
import com.quatatec.plus.statistic.accessibility.AccessibilityHandler
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IqooLauncher : AccessibilityHandler {

    private val blackPkgList = listOf(
        "com.bbk.launcher2",
        "com.iqoo.secure",
        "com.android.quicksearchbox",
        "com.vivo.globalsearch",
        "com.bbk.appstore",
    )

    /**
     * This list is empty, so a package is intercepted by its name alone.
     */
    private val blackClassList = emptyList<String>()

    override suspend fun checkAndOperate(
        context: Context,
        pkgName: String,
        className: String,
    ): Boolean {

        // When launcher mode is off, the method returns false without updating loading or
        // navigating.
        if (!LauncherUtil.isLauncherModeOn()) {
            return false
        }

        val intercept = blackPkgList.contains(pkgName) || blackClassList.contains(className)

        // The result is passed whether it is true or false, so the loading state is updated on
        // every check.
        LauncherUtil.showLoading(context, intercept)

        if (intercept) {
            DebugLog.debug("tag_launcher", "intercept, pkgName = $pkgName, className = $className, intercept = $intercept")
            // Going back home runs on the main thread. The function suspends until that finishes
            // and only then returns true.
            withContext(Dispatchers.Main){
                LauncherUtil.backToHome(context)
            }
        }

        return intercept

    }

    override fun homeKey(context: Context) {

    }

    override fun handleEvent(context: Context, event: AccessibilityEvent, operator: BaseOperator) {

    }

    override fun recentKey(context: Context) {

    }

}

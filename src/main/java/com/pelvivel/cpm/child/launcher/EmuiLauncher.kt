/*
 * Keeps users inside a launcher mode by checking each foreground package and class reported
 * through accessibility. When the mode is on and the in-app Launcher is not running, a listed
 * package or class sends the user back home on the main thread. release schedules a delayed return
 * home, and the event and home-key hooks do nothing.
 */
package com.pelvivel.cpm.child.launcher

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.android.launcher3.Launcher
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator
import com.pelvivel.cpm.child.util.LauncherUtil
import com.quatatec.plus.statistic.accessibility.AccessibilityHandler
import androidx.core.os.postDelayed
import com.quatatec.plus.statistic.handler.MainHandler
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 类注释：华为 Launcher 实现
 *
 * 核心流程：
 * 1. 先判断当前有没Launcher3已经在跑，拦截到Launcher3内部就没有必要再操作了
 * 2. 再判断是否在拦截CLASS或者PACKAGE名单内，如果在名单内，执行拦截逻辑[checkAndOperate]
 */
class EmuiLauncher:AccessibilityHandler {
    private val blackPkgList = listOf(
        "com.huawei.android.launcher",
        "com.huawei.systemmanager",
        "com.huawei.appmarket",
    )

    /**
     * This list is empty, so matching currently depends on the package list alone.
     */
    private val blackClassList = emptyList<String>()

    override suspend fun checkAndOperate(
        context: Context,
        pkgName: String,
        className: String
    ): Boolean {
        if (!LauncherUtil.isLauncherModeOn()){
            return false
        }

        if (Launcher.isRunning) {
            return false
        }
        val isBlack = blackPkgList.contains(pkgName) || blackClassList.contains(className)
        // Runs with the match flag for every check that passes both guards, whether or not the
        // package or class matched.
        LauncherUtil.showLoading(context, isBlack)

        if (isBlack) {
            DebugLog.debug(
                "tag_launcher",
                "intercept, pkgName = $pkgName, className = $className, intercept = $isBlack"
            )
            // Switches to the main dispatcher for backToHome, and the function suspends until it
            // returns.
            withContext(Dispatchers.Main) {
                LauncherUtil.backToHome(context,"intercept")
            }
        }
        // True only when the package or class matched.
        return isBlack
    }

    override fun release(context: Context) {
        //延迟500毫秒后再回Launcher
        MainHandler.postDelayed(500L){
            // Checked again when the delayed task runs, since the mode may have been turned off
            // during the 500 ms.
            if (LauncherUtil.isLauncherModeOn()){
                LauncherUtil.backToHome(context,"recentKey")
            }
        }
    }

    override fun handleEvent(
        context: Context,
        event: AccessibilityEvent,
        operator: BaseOperator
    ) {
    }

    override fun homeKey(context: Context) {
    }
}

/*
 * Single accessibility handler that the service calls into. Lifecycle, event and key calls go to a
 * vendor handler chosen once by brand, and do nothing on other brands. checkAndOperate applies the
 * guard rules itself first and reaches the vendor only when the app is not blocked.
 */
package com.pelvivel.cpm.child.launcher

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.android.launcher3.child.getAppLauncherModelHelper
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator
import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.ui.popup.Notice
import com.pelvivel.cpm.child.util.LauncherUtil
import com.quatatec.plus.statistic.accessibility.AccessibilityHandler
import com.quatatec.plus.statistic.device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun launcherDelegate(): AccessibilityHandler = LauncherDelegate

/**
 * 前台应用变化时：受限、休眠或临时锁屏中的应用回到桌面并上报，临近限制时提醒，其余交给机型的桌面处理
 */
object LauncherDelegate : AccessibilityHandler {
    /**
     * Lazy, so the brand check runs on first use. Huawei and Honor share one handler; any device
     * that is none of these brands and not vivo gets null.
     */
    private val vendor: AccessibilityHandler? by lazy {
        when {
            DeviceInfo.isHuawei() || DeviceInfo.isHonor() -> EmuiLauncher()
            DeviceInfo.isVivo() -> IqooLauncher()
            else -> null
        }
    }

    override fun init(context: Context) { vendor?.init(context) }

    override fun release(context: Context) { vendor?.release(context) }

    override fun handleEvent(context: Context, event: AccessibilityEvent, operator: BaseOperator) {
        vendor?.handleEvent(context, event, operator)
    }

    override fun homeKey(context: Context) { vendor?.homeKey(context) }

    override fun recentKey(context: Context) { vendor?.recentKey(context) }

    override suspend fun checkAndOperate(context: Context, pkgName: String, clsName: String): Boolean {
        // 限制时段的受限应用；休眠时段与临时锁屏时除本应用外的应用
        val own = pkgName == context.packageName
        // Limited apps are blocked even if the package is this app; sleep time and temporary lock
        // spare only this app's own package. Example: during a temporary lock, any other app goes
        // back home while this app stays open.
        if (getAppLauncherModelHelper().isLimit(pkgName) || !own && (GuardRepo.canSleep(pkgName) || GuardRepo.isTempLockOn())) {
            // Going home runs on the main thread; the intercept report that follows runs on the
            // caller's context.
            withContext(Dispatchers.Main) { LauncherUtil.backToHome(context, "limit") }
            getAppLauncherModelHelper().reportAppIntercept(pkgName)
            // Returning true tells the caller the window was handled, and the vendor check is
            // skipped.
            return true
        }
        // The warning does not block: the app stays open and the vendor still gets its check.
        if (GuardRepo.shouldShowCloseLimitTimeNotice(pkgName)) {
            withContext(Dispatchers.Main) { Notice.show(context, GuardRepo.noticeMsg(pkgName)) }
        }
        // false when there is no vendor handler.
        return vendor?.checkAndOperate(context, pkgName, clsName) ?: false
    }
}

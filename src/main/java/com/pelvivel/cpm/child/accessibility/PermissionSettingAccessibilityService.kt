/*
 * Accessibility service that drives both the settings auto-click operators and launcher
 * interception. Each event first refreshes the shared currentRootNode, which operators read in
 * BaseOperator.click. It then runs the navigation-key and power-saver operators and hands the
 * event to the launcher delegate. Window changes launch an interception check, and clicks on the
 * home or recent keys are forwarded. running and currentRootNode are process-wide;
 * onServiceConnected sets running and onDestroy clears both.
 */
package com.pelvivel.cpm.child.accessibility

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator
import com.pelvivel.cpm.child.accessibility.operator.NavigationKeyOperator
import com.pelvivel.cpm.child.accessibility.operator.PowerSaverOperator
import com.pelvivel.cpm.child.launcher.launcherDelegate
import com.pelvivel.cpm.child.util.LauncherUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 无障碍服务：在设置页上自动开启权限，并把前台窗口和导航键交给桌面处理（拦截受限应用）
 */
class PermissionSettingAccessibilityService : AccessibilityService() {
    private val scope = MainScope()
    /**
     * Built with no steps, so its operate does nothing; it is only passed along to the launcher
     * delegate.
     */
    private val operator = BaseOperator()

    override fun onServiceConnected() {
        super.onServiceConnected()
        running = true
        launcherDelegate().init(this)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Must come before the operators, since click searches this node rather than the event's
        // source.
        currentRootNode = rootInActiveWindow
        NavigationKeyOperator.operate(this)
        PowerSaverOperator.operate(this)
        launcherDelegate().handleEvent(this, event, operator)
        // Events without a package skip interception and key handling, but the operators above
        // have already run for them.
        val pkg = event.packageName?.toString() ?: return
        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                val cls = event.className?.toString().orEmpty()
                // Launched on the service's main scope so event handling returns at once; the
                // scope is cancelled in onDestroy.
                scope.launch { LauncherUtil.intercept(this@PermissionSettingAccessibilityService, pkg, cls) }
            }
            // Key clicks are matched by content description against the strings LauncherUtil gives
            // for this context; any other click is ignored.
            AccessibilityEvent.TYPE_VIEW_CLICKED -> when (event.contentDescription?.toString()) {
                LauncherUtil.homeKey(this) -> launcherDelegate().homeKey(this)
                LauncherUtil.recentKey(this) -> launcherDelegate().recentKey(this)
            }
        }
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        running = false
        // Cleared so operators no longer search a window from a stopped service.
        currentRootNode = null
        launcherDelegate().release(this)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private var running = false

        /**
         * 当前窗口的根节点，操作器在它上面找控件
         */
        var currentRootNode: AccessibilityNodeInfo? = null
            /**
             * Only this class assigns it; other code can only clear it through
             * clearCurrentRootNode.
             */
            private set

        fun isRunning() = running

        /**
         * 之后的操作不再作用于当前窗口（如即将打开的安装页）
         */
        fun clearCurrentRootNode() {
            currentRootNode = null
        }
    }
}

package com.pelvivel.cpm.child.ui.settings

/**
 * 最近任务锁定动作封装
 */
object RecentLockAction : () -> Boolean {
    /**
     * Launches no screen and always reports success to the caller.
     */
    override fun invoke(): Boolean {
        return true
    }
}

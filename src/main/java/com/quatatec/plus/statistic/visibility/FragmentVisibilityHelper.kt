/*
 * Tracks whether a fragment is visible to the user, based on a resumed flag, isHidden and
 * userVisibleHint. It reports a change to the callback only when the value actually flips, and may
 * forward it to child fragments that implement UserVisibleCallback. The owning fragment must call
 * these methods from its matching lifecycle and hint callbacks. visible starts as false and
 * resumed starts as true.
 */
package com.quatatec.plus.statistic.visibility

import androidx.fragment.app.Fragment

class FragmentVisibilityHelper(private val fragment: Fragment, private val callback: UserVisibleCallback) {
    private var visible = false
    private var resumed = true

    /**
     * 派发用户可见变化（包括自身与子Fragment）
     */
    private fun dispatchVisibility(dispatchToChildren: Boolean) {
        callback.setUserVisible(visible)
        // The isAdded check matters because childFragmentManager throws when the fragment has no
        // host.
        if (dispatchToChildren && fragment.isAdded) {
            fragment.childFragmentManager.fragments.forEach { child ->
                (child as? UserVisibleCallback)?.dispatchUserVisible(visible)
            }
        }
    }

    /**
     * 更新可见状态并在变化时派发
     */
    private fun updateVisibility(isVisible: Boolean, dispatchToChildren: Boolean) {
        if (visible != isVisible) {
            visible = isVisible
            dispatchVisibility(dispatchToChildren)
        }
    }

    /**
     * 根据传入状态更新可见性（传入true时视为不可见）
     */
    fun onUserVisibleHintChanged(isVisibleToUser: Boolean) {
        // isHidden is not checked here. With resumed and userVisibleHint both true, an argument of
        // false gives visible true and an argument of true gives false.
        val newVisible = resumed && !isVisibleToUser && fragment.userVisibleHint
        updateVisibility(newVisible, true)
    }

    /**
     * 设置当前fragment的resumed状态
     */
    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
        updateVisibility(resumed && !fragment.isHidden && fragment.userVisibleHint, true)
    }

    /**
     * 置为不可见，不派发给子Fragment
     */
    fun onPause() {
        // resumed is left unchanged, so a later hint call can make the fragment visible again
        // unless setResumed(false) is also called.
        updateVisibility(false, false)
    }

    /**
     * 仅在没有父Fragment时，根据当前状态更新可见性
     */
    fun onViewCreated() {
        if (fragment.parentFragment == null) {
            val shouldBeVisible = !fragment.isHidden && fragment.userVisibleHint
            updateVisibility(shouldBeVisible, true)
        }
    }

    /**
     * 根据传入的可见提示更新可见性
     */
    fun onVisibleToUser(isVisibleToUser: Boolean) {
        val shouldBeVisible = resumed && !fragment.isHidden && isVisibleToUser
        updateVisibility(shouldBeVisible, true)
    }
}

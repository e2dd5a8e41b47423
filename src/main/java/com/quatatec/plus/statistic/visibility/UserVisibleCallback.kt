/*
 * setUserVisible receives the helper's own result, and dispatchUserVisible receives a parent's
 * value for child fragments.
 */
package com.quatatec.plus.statistic.visibility

interface UserVisibleCallback {
    fun setUserVisible(isVisible: Boolean)
    fun dispatchUserVisible(isVisible: Boolean)
}

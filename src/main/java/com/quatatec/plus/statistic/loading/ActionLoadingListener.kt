package com.quatatec.plus.statistic.loading

/**
 * 操作 loading 的显示与隐藏
 */
interface ActionLoadingListener {
    fun showActionLoading()
    fun hideActionLoading()
}

/*
 * Exposes a BaseQuickAdapter's load-more behaviour through the LoadMoreController interface by
 * forwarding each call to the adapter's loadMoreModule. Callers can drive paging without depending
 * on the adapter library.
 */
package com.quatatec.plus.statistic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatatec.plus.statistic.loadmore.LoadMoreController

class AdapterLoadMoreDelegate(var baseQuickAdapter: BaseQuickAdapter<*,*>) : LoadMoreController {

    override fun setEnableLoadMore2(enable: Boolean) {
        baseQuickAdapter.loadMoreModule.isEnableLoadMore = enable
    }

    override fun setOnLoadMoreListener2(listener: ((LoadMoreController) -> Unit)?) {
        // The module callback hands the listener this delegate, not the adapter, so the listener
        // can report the outcome through the same controller.
        baseQuickAdapter.loadMoreModule.setOnLoadMoreListener {
            listener?.invoke(this)
        }
    }

    override fun loadMoreFail2() {
        baseQuickAdapter.loadMoreModule.loadMoreFail()
    }

    override fun loadMoreComplete2() {
        baseQuickAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * gone is passed through to loadMoreEnd unchanged.
     */
    override fun loadMoreEnd2(gone: Boolean) {
        baseQuickAdapter.loadMoreModule.loadMoreEnd(gone)
    }

}

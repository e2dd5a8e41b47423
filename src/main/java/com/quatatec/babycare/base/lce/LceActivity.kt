/*
 * Gives a list screen a shared loading, content and error flow by passing view-model load results
 * to one lazily created LCE delegate. The delegate owns the adapter, and both the pager and the
 * load-more controller are built over that same adapter. Success and failure callbacks pass the
 * paging host's paging model along with each result.
 */
package com.quatatec.babycare.base.lce

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.quatatec.babycare.adapter.AppAdapter
import com.quatatec.babycare.base.stateful.StatefulActivity
import com.quatatec.babycare.vm_action.loadable.LoadRequest
import com.quatatec.plus.statistic.adapter.AdapterLoadMoreDelegate
import com.quatatec.plus.statistic.lce.LceDelegate
import com.quatatec.plus.statistic.lce.LceView
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.loadmore.LoadMoreController
import com.quatatec.plus.statistic.paging.LcePager
import com.quatatec.plus.statistic.paging.Pager

abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : StatefulActivity<VM, B, List<Any>>(), LceView<Any> {

    // The delegate is created on first use through the LceView default factory.
    private val lceDelegateLazy = lazy { getLceDelegate() }

    /**
     * Every delegate access goes through this lazy value, so all callers share one instance.
     */
    override fun getLceDelegateInstance(): LceDelegate<Any> = resolveLceDelegate()

    private fun resolveLceDelegate(): LceDelegate<Any> {
        return lceDelegateLazy.value
    }

    abstract fun onAppAdapterCreated(adapter: AppAdapter)

    override fun onCreateAdapter(): RecyclerView.Adapter<*> {
        // Passes the subclass hook to createAdapter as a callback for setting up the new adapter.
        return createAdapter(this::onAppAdapterCreated)
    }

    override fun onBindViewModel() {
        super.onBindViewModel()
        val viewModel = baseViewModel as LceViewModel
        viewModel.bindLceView(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached only after super.onCreate has run the base setup.
        getLceDelegateInstance().attach(this)
    }

    override fun onSuccess(loadResult: LoadResult<List<Any>>) {
        getLceDelegateInstance().onLoadDataSuccess(loadResult, pagingHost.pagingModel)
    }

    override fun setAdapterData(data: List<Any>) {
        (getLceDelegateInstance().getAdapter() as BaseBinderAdapter).setList(data)
    }

    override fun onError(throwable: Throwable, loadRequest: LoadRequest) {
        getLceDelegateInstance().onLoadDataFailed(throwable, loadRequest, pagingHost.pagingModel)
    }

    override fun setItems(items: List<Any>?) {
        // Always throws, so list data has to arrive through setAdapterData.
        throw IllegalArgumentException("do not call this method in " + this.javaClass.getSimpleName())
    }

    override fun onCreatePager(): Pager<Any> {
        return LcePager(this, pageSize(), pageStart())
    }

    override fun onCreateLoadMore(): LoadMoreController {
        // The cast has the same BaseBinderAdapter requirement as setAdapterData.
        return AdapterLoadMoreDelegate(getLceDelegateInstance().getAdapter() as BaseBinderAdapter)
    }


}

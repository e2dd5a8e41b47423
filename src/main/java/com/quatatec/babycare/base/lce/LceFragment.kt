/*
 * Builds a list screen on StatefulFragment that sends its load results to one lazily created
 * LceDelegate instead of rendering them through updateUI. Successes and errors are forwarded to
 * the delegate together with the view model's paging model. List data is written straight into the
 * delegate's adapter, which must be a BaseBinderAdapter. Subclasses only set up the AppAdapter in
 * onAppAdapterCreated, while paging and load-more are built from the page size, the page start and
 * that same adapter.
 */
package com.quatatec.babycare.base.lce

import android.view.View
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseBinderAdapter
import com.quatatec.babycare.adapter.AppAdapter
import com.quatatec.babycare.base.stateful.StatefulFragment
import com.quatatec.babycare.vm_action.loadable.LoadRequest
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.loadmore.LoadMoreController
import com.quatatec.plus.statistic.adapter.AdapterLoadMoreDelegate
import com.quatatec.plus.statistic.paging.PagingLoader
import com.quatatec.plus.statistic.paging.PagingLoaderImpl
import com.quatatec.plus.statistic.lce.LceDelegate
import com.quatatec.plus.statistic.lce.LceView

/**
 *
 *  标准的Loadable-Content-Error 页面,一般用于加载列表场景,业务代码只需要关心ItemView
 */
abstract class LceFragment<VM : LceViewModel, B : ViewBinding> :
    StatefulFragment<VM, B, List<Any>>(), LceView<Any> {

    /**
     * Pairs the result with the view model's current paging model before passing both to the
     * delegate.
     */
    override fun onSuccess(
        loadResult: LoadResult<List<Any>>
    ) {
        lceDelegate.load(loadResult, lceViewModel.pagingModel)
    }

    /**
     * The cast throws ClassCastException if the delegate's adapter is not a BaseBinderAdapter, and
     * setList replaces the whole list rather than appending to it.
     */
    override fun setAdapterData(data: List<Any>) {
        (lceDelegate.adapter as BaseBinderAdapter)
            .setList(data)
    }

    override fun onError(throwable: Throwable, loadRequest: LoadRequest) {
        lceDelegate.onError(throwable, loadRequest, lceViewModel.pagingModel)
    }

    /**
     *  在子类中初始化AppAdapter
     */
    abstract fun onAppAdapterCreated(adapter: AppAdapter)

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return createDecoratedAdapter {
            onAppAdapterCreated(this)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.bindLceView(this, this)
    }

    /**
     * 页面维护一个单独实例的 lceDelegate, 延迟创建
     */
    private val lazyLceDelegate = lazy {
        createLceDelegate()
    }
    /**
     * Delegates to one lazy instance, so the first access creates it and later reads reuse it,
     * whether that access comes from onViewCreated or from createLoadMoreController.
     */
    override val lceDelegate: LceDelegate<Any> by lazyLceDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceDelegate.initView(requireContext())
    }

    /**
     * Always throws, because this page shows its data through setAdapterData and the delegate
     * instead.
     */
    override fun updateUI(data: List<Any>?) {
        throw IllegalArgumentException("do not call this method in ${LceFragment::class.java.simpleName}")
    }

    override fun createPagingLoader(): PagingLoader<Any> {
        return PagingLoaderImpl(this, pageSize(), pageStart())
    }

    override fun createLoadMoreController(): LoadMoreController {
        // Reading lceDelegate here creates it if it does not exist yet, so load-more wraps the
        // same adapter that setAdapterData fills.
        val adapter = lceDelegate.adapter as BaseBinderAdapter
        return AdapterLoadMoreDelegate(adapter)
    }
}

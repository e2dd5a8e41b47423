/*
 * Abstract fragment base that ties a view model's load results to a stateful content view. The
 * superclass's content view is passed through wrapContent before being returned. initViewModel
 * registers this fragment for data and refresh loading, then observes the view model's data,
 * sending successes to updateUI and failures to onLoadDataFailed. The error view's reload button
 * calls reload.
 */
package com.quatatec.babycare.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.databinding.BaseErrorViewBinding
import com.quatatec.babycare.base.loading.LoadingFragment
import com.quatatec.babycare.vm_action.loadable.LoadRequest
import com.quatatec.babycare.vm_action.loadable.StatefulRequest
import com.quatatec.babycare.vm_action.loadable.requestWithStateful
import com.quatatec.plus.statistic.loadable.LoadCallback
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.stateful.IStatefulDelegate
import com.quatatec.plus.statistic.stateful.IStatefulHost

abstract class StatefulFragment<VM : StatefulViewModel<M>, B : ViewBinding, M> : LoadingFragment<VM, B>(), IStatefulHost,
    LoadCallback<M> {

    /**
     * Evaluated lazily, so getStatefulDelegate runs only on first access.
     */
    private val mStatefulDelegate by lazy { getStatefulDelegate() }

    override fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val view = super.createContentView(layoutInflater, container)
        return wrapContent(requireContext(), view)
    }

    override fun onLoadDataSuccess(loadResult: LoadResult<M>) {
        // dataOrNull may be null even on success, so updateUI must accept null.
        updateUI(loadResult.dataOrNull)
    }

    override fun loadData(loadRequest: LoadRequest) {
        // Every request reaching here must be a StatefulRequest; any other LoadRequest makes the
        // cast throw ClassCastException.
        requestWithStateful(loadRequest as StatefulRequest, viewModel)
    }

    override fun onLoadDataFailed(throwable: Throwable, loadRequest: LoadRequest) {
        // Failures are only logged here; subclasses override this to react in the UI.
        throwable.printStackTrace()
    }

    override fun getStatefulDelegate(): IStatefulDelegate {
        return super.getStatefulDelegate()
    }

    /** Delegate used by the host's default state handling, created once on first access. */
    override fun obtainStatefulDelegate(): IStatefulDelegate {
        return mStatefulDelegate
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)
        viewModel.data.observe {
            if (it.isSuccess) {
                onLoadDataSuccess(it)
            } else {
                // A failed result must carry both a throwable and its request; either being null
                // throws here.
                onLoadDataFailed(it.throwable!!, it.loadRequest!!)
            }
        }
    }

    abstract fun updateUI(data: M?)

    override fun createErrorView(context: Context): View {
        val errorView = BaseErrorViewBinding.inflate(layoutInflater)
        errorView.tvReload.setOnClickListener {
            reload()
        }
        // Starts as GONE, so it takes no layout space when first created.
        return errorView.root.apply { visibility = View.GONE }
    }
}

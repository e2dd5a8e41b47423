/*
 * Binds a stateful view model's loading to the screen. When the view model is set up, data and
 * refresh loading are enabled with this activity as owner and callback, and each emitted result
 * goes to the success or failure handler. Requests are sent on through requestWithStateful,
 * successes reach the subclass's updateUI, and failures are only printed.
 */
package com.quatatec.babycare.base.stateful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.databinding.BaseErrorViewBinding
import com.quatatec.babycare.base.loading.LoadingActivity
import com.quatatec.babycare.vm_action.loadable.LoadRequest
import com.quatatec.babycare.vm_action.loadable.StatefulRequest
import com.quatatec.babycare.vm_action.loadable.requestWithStateful
import com.quatatec.plus.statistic.loadable.LoadCallback
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.stateful.IStatefulDelegate
import com.quatatec.plus.statistic.stateful.StatefulHost

abstract class StatefulActivity<VM : StatefulViewModel<M>, B : ViewBinding, M> : LoadingActivity<VM, B>(),
    StatefulHost,
    LoadCallback<M> {

    // Created once from the host's default factory on first access
    private val mStatefulDelegate by lazy { createStatefulDelegate() }

    override fun initViewModel() {
        super<LoadingActivity>.initViewModel()
        viewModel.enableDataLoading(this, this)
        viewModel.enableRefreshLoading(this, this)
        observeData(viewModel.data) { result ->
            if (result.isSuccess) {
                onLoadDataSuccess(result)
            } else {
                // A failed result with no throwable or load request throws a NullPointerException
                // here.
                onLoadDataFailed(result.throwable!!, result.loadRequest!!)
            }
        }
    }

    override fun createErrorView(context: Context): View {
        // Inflates with the activity's own inflater rather than the given context, and with no
        // parent.
        val binding = BaseErrorViewBinding.inflate(layoutInflater)
        binding.tvReload.setOnClickListener { reload() }
        // Starts hidden and takes no layout space until it is shown.
        binding.root.visibility = View.GONE
        return binding.root
    }

    override fun loadData(loadRequest: LoadRequest) {
        // Any request that is not a StatefulRequest throws ClassCastException here.
        requestWithStateful(loadRequest as StatefulRequest, viewModel)
    }

    override fun onLoadDataSuccess(loadResult: LoadResult<M>) {
        // dataOrNull can be null, so updateUI must accept null.
        updateUI(loadResult.dataOrNull)
    }

    override fun onLoadDataFailed(throwable: Throwable, loadRequest: LoadRequest) {
        throwable.printStackTrace()
    }

    override fun createContentView(layoutInflater: LayoutInflater, group: ViewGroup?): View {
        return wrapContent(this, super.createContentView(layoutInflater, group))
    }

    override fun getStatefulDelegate(): IStatefulDelegate {
        return mStatefulDelegate
    }

    abstract fun updateUI(data: M?);
}

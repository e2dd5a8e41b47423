/*
 * Runs a stateful request's load in the view model and stores the loaded result, or a failure
 * result built from the thrown error, in the view model's data. The request's two loading flags
 * choose whether the load runs plainly in the view model scope or inside data-loading or
 * refresh-loading state.
 */
package com.quatatec.babycare.vm_action.loadable

import com.quatatec.babycare.vm_action.stateful.IStatefulViewModel
import com.quatatec.plus.statistic.loadable.LoadResult
import kotlinx.coroutines.launch

fun <M> StatefulRequest.requestWithStateful(viewModel: IStatefulViewModel<M>) {
    // With neither flag set, no loading state is shown. If both flags are set, no branch matches
    // and nothing loads.
    if (!this.showDataLoading() && !this.showRefreshLoading()) {
        viewModel.viewModelScope().launch {
            // The try is an expression, so data always receives either the loaded result or a
            // failure result.
            viewModel.data.value = try {
                viewModel.load(this@requestWithStateful)
            } catch (e: Throwable) {
                e.printStackTrace()
                LoadResult.factory.failure(this@requestWithStateful, e)
            }
        }
    } else if (this.showDataLoading() && !this.showRefreshLoading()) {
        // The first lambda does the load and the second handles the error it throws.
        viewModel.withDataLoading({
            viewModel.data.value = viewModel.load(this@requestWithStateful)
        }, {
            it.printStackTrace()
            viewModel.data.value = LoadResult.factory.failure(this@requestWithStateful, it)
        })
    } else if (!this.showDataLoading() && this.showRefreshLoading()) {
        viewModel.withRefreshLoading({
            viewModel.data.value = viewModel.load(this@requestWithStateful)
        }, {
            it.printStackTrace()
            viewModel.data.value = LoadResult.factory.failure(this@requestWithStateful, it)
        })
    }
}

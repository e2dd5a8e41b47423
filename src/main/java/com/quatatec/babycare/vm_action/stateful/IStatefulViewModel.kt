/*
 * Lets a view model run suspend work in its own coroutine scope and publish that work's progress
 * through LiveData, so a screen can bind it to loading and refresh indicators. A screen binds
 * observers with enableDataLoading or enableRefreshLoading. The view model then wraps work in
 * withDataLoading or withRefreshLoading, which post a loading state, run the block and post
 * success or failure. load wraps loadData's result in a success LoadResult.
 */
package com.quatatec.babycare.vm_action.stateful

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quatatec.babycare.vm_action.loadable.LoadRequest
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.refresh.IRefreshLoading
import com.quatatec.plus.statistic.stateful.IStateful
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface IStatefulViewModel<M> {
    fun viewModelScope(): CoroutineScope
    val data: MutableLiveData<LoadResult<M>>
    val dataLoading: MutableLiveData<DataLoading>
    val refreshLoading: MutableLiveData<RefreshLoading>

    suspend fun loadData(loadRequest: LoadRequest): M?

    suspend fun load(loadRequest: LoadRequest): LoadResult<M> = loadData(loadRequest).let {
        LoadResult.success(loadRequest, it)
    }

    fun enableDataLoading(owner: LifecycleOwner, iStateful: IStateful?) {
        dataLoading.observe(owner) {
            // 1 = loading, 2 = loaded, 3 = failed
            when (it.state) {
                1 -> iStateful?.showDataLoading()
                2 -> iStateful?.hideDataLoading()
                3 -> iStateful?.showDataError(it.errMsg)
                else -> {
                }
            }
        }
    }

    fun enableRefreshLoading(owner: LifecycleOwner, iRefreshLoading: IRefreshLoading?) {
        this.refreshLoading.observe(owner) {
            if (it.isLoading) {
                iRefreshLoading?.showRefreshLoading()
            } else {
                // The flag tells the indicator whether the last wrapped block finished without
                // throwing.
                iRefreshLoading?.hideRefreshLoading(it.success)
            }
        }
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        withDataLoading(block, null)
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit, exceptionHandler: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            // Posted before the block runs so the observer shows loading first; setting value
            // directly requires the scope to run on the main thread.
            dataLoading.value = DataLoading.loading()
            try {
                block()
                dataLoading.value = DataLoading.success()
            } catch (t: Throwable) {
                dataLoading.value = DataLoading(3, t.message)
                exceptionHandler?.invoke(t)
            }
        }
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        withRefreshLoading(block, null)
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit, exceptionHandler: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            refreshLoading.value = RefreshLoading.loading()
            try {
                block()
                // The arguments mean not loading and succeeded, while the failure path below posts
                // not loading and failed.
                refreshLoading.value = RefreshLoading(false, true)
            } catch (t: Throwable) {
                refreshLoading.value = RefreshLoading(false, false)
                exceptionHandler?.invoke(t)
            }
        }
    }

}

/*
 * Gives IStatefulViewModel its three LiveData holders on top of LoadingViewModel: the loaded
 * result, the initial-load state and the refresh state. Each holder is created lazily the first
 * time its property is read and then reused, so every observer and writer of a property shares one
 * instance.
 */
package com.quatatec.babycare.base.stateful

import androidx.lifecycle.MutableLiveData
import com.quatatec.babycare.base.loading.LoadingViewModel
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.babycare.vm_action.stateful.DataLoading
import com.quatatec.babycare.vm_action.stateful.IStatefulViewModel
import com.quatatec.babycare.vm_action.stateful.RefreshLoading

abstract class StatefulViewModel<M> : LoadingViewModel(), IStatefulViewModel<M> {
    /**
     * The default Kotlin lazy is synchronized, so concurrent first reads still create only one
     * holder.
     */
    private val dataLoadingLazy = lazy { MutableLiveData<DataLoading>() }

    private val refreshLoadingLazy = lazy { MutableLiveData<RefreshLoading>() }

    private val dataLazy = lazy { MutableLiveData<LoadResult<M>>() }

    override val refreshLoading: MutableLiveData<RefreshLoading>
        get() = refreshLoadingLiveData()

    override val data: MutableLiveData<LoadResult<M>>
        get() = dataLiveData()

    override val dataLoading: MutableLiveData<DataLoading>
        get() = dataLoadingLiveData()

    private fun refreshLoadingLiveData() = refreshLoadingLazy.value

    private fun dataLiveData() = dataLazy.value

    private fun dataLoadingLiveData() = dataLoadingLazy.value
}

package com.quatatec.babycare.vm_action.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quatatec.plus.statistic.loading.ActionLoadingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 带操作 loading 的 ViewModel：launchLoading 执行期间 actionLoading 为 true
 */
interface ILoadingViewModel {

    fun viewModelScope(): CoroutineScope

    val actionLoading: MutableLiveData<ActionLoading>

    fun observeActionLoading(owner: LifecycleOwner, listener: ActionLoadingListener) {
        actionLoading.observe(owner, Observer {
            if (it.isLoading) listener.showActionLoading() else listener.hideActionLoading()
        })
    }

    /**
     * Runs block on the scope's dispatcher and posts its result to liveData; loading is hidden
     * whether block returns or throws.
     */
    fun <T> launchLoading(liveData: MutableLiveData<T>, block: suspend CoroutineScope.() -> T) {
        viewModelScope().launch {
            actionLoading.value = ActionLoading(true)
            try {
                liveData.value = block()
            } finally {
                actionLoading.value = ActionLoading(false)
            }
        }
    }
}

/*
 * Supplies the ILoadingViewModel members: the AndroidX viewModelScope as the coroutine scope, and
 * a lazily created LiveData that holds ActionLoading values.
 */
package com.quatatec.babycare.base.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope as scope
import com.quatatec.babycare.base.vm.BaseViewModel
import com.quatatec.babycare.vm_action.loading.ActionLoading
import com.quatatec.babycare.vm_action.loading.ILoadingViewModel
import kotlinx.coroutines.CoroutineScope

abstract class LoadingViewModel : BaseViewModel(), ILoadingViewModel {

    /**
     * The AndroidX scope is cancelled when the view model is cleared, so coroutines started
     * through it end with the view model.
     */
    override fun viewModelScope(): CoroutineScope = scope

    private val _actionLoading: MutableLiveData<ActionLoading> by lazy { MutableLiveData<ActionLoading>() }

    override val actionLoading: MutableLiveData<ActionLoading> get() = _actionLoading

}

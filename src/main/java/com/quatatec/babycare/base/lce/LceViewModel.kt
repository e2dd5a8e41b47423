/*
 * Adds a paging model to StatefulViewModel for list screens. The MutableLiveData is created on
 * first read with no value, and every later read returns that same instance.
 */
package com.quatatec.babycare.base.lce

import androidx.lifecycle.MutableLiveData

import com.quatatec.babycare.base.stateful.StatefulViewModel
import com.quatatec.babycare.vm_action.lce.PagingModel
import com.quatatec.plus.statistic.lce.ILceViewModel

abstract class LceViewModel : StatefulViewModel<List<Any>>(), ILceViewModel<Any> {

    /**
     * lazy pagingModel
     */
    private val lazyPagingModel = lazy { MutableLiveData<PagingModel>() }
    override val pagingModel: MutableLiveData<PagingModel>
        get() = lazyPagingModel.value
}

/*
 * Base fragment that lazily builds a typed view model and offers LiveData observers tied to the
 * view lifecycle. The class comes from getVMKClass, the store from baseViewModelStore and the
 * factory from the fragment default. Subclasses set up observers in initViewModel, which runs
 * after the view is created.
 */
package com.quatatec.babycare.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.binding.BindingFragment
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.viewmodel.ViewModelClasses
import kotlin.reflect.KClass

abstract class VMFragment<VM : BaseViewModel, B : ViewBinding> : BindingFragment<B>() {

    val viewModel: VM by vmLazy()

    abstract fun initViewModel()

    open fun baseViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    /**
     * The first read of viewModel creates the instance, or reuses the one already held in the
     * returned store.
     */
    private fun vmLazy(): Lazy<VM> {
        return ViewModelLazy(getVMKClass(), { baseViewModelStore() }, { defaultViewModelProviderFactory })
    }

    open fun getVMKClass(): KClass<VM> {
        return ViewModelClasses.resolver.resolve(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    fun <T> MutableLiveData<LoadResult<T>>.observeResult(
        consumer: (T?) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        // A LoadResult that is a failure always carries an exception, which the non-null assertion
        // relies on.
        observe(viewLifecycleOwner, Observer { result ->
            if (result.isSuccess) {
                consumer(result.getOrNull())
            }

            if (result.isFailure) {
                onError(result.exceptionOrNull()!!)
            }
        })
    }

    fun <T> MutableLiveData<T>.observe(consumer: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { consumer(it) })
    }
}

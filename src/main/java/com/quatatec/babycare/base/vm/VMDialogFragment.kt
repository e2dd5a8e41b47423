/*
 * Gives a subclass dialog fragment a lazily created view model of type VM and LiveData observe
 * helpers bound to the fragment's view lifecycle. The store comes from baseViewModelStore and is
 * read on the first viewModel access. initViewModel runs from onViewCreated, so observers
 * registered there already have a view lifecycle owner.
 */
package com.quatatec.babycare.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.binding.BindingDialogFragment
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.util.KClassHelper
import kotlin.reflect.KClass

abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {

    /**
     * getVMKClass is called here during construction, before any subclass field is set, so an
     * override must not rely on subclass state.
     */
    private val viewModelLazy: Lazy<VM> = createViewModelLazy()

    private fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass = getVMKClass(),
            storeProducer = { baseViewModelStore() },
            factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    /**
     * An override can return another store, such as the host activity's, so that the view model is
     * shared instead of scoped to this fragment.
     */
    open fun baseViewModelStore(): ViewModelStore = viewModelStore

    open fun getVMKClass(): KClass<VM> = KClassHelper.getVmKClass(this)

    val viewModel: VM get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    /**
     * 在onViewCreated中被回调
     */
    abstract fun initViewModel()

    fun <T> MutableLiveData<T>.observe(consumer: (T) -> Unit) {
        // viewLifecycleOwner exists only while the fragment has a view, so calling this outside
        // that window throws. Observers stop when the view is destroyed.
        this.observe(this@VMDialogFragment.viewLifecycleOwner, ConsumerObserver(consumer))
    }

    fun <T> MutableLiveData<LoadResult<T>>.observeResult(
        consumer: (T?) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        this.observe(this@VMDialogFragment.viewLifecycleOwner, ResultObserver(consumer, onError))
    }

    internal class ConsumerObserver<T>(
        private val consumer: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(t: T) {
            consumer(t)
        }
    }

    internal class ResultObserver<T>(
        private val consumer: (T?) -> Unit,
        private val onError: (Throwable) -> Unit
    ) : Observer<LoadResult<T>> {
        /**
         * A result that is neither a success nor a failure triggers no callback.
         */
        override fun onChanged(result: LoadResult<T>) {
            if (result.isSuccess) consumer.invoke(result.dataOrNull)
            if (result.isFailure) onError.invoke(result.throwableOrNull!!)
        }
    }
}

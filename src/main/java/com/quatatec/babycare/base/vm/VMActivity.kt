/*
 * Gives a subclass activity a lazily built view model of type VM and shortcuts for observing
 * LiveData with the activity as the lifecycle owner. The view model class is chosen during
 * construction, but the store and factory are read only on the first viewModel access. onCreate
 * then calls initViewModel, where a subclass can read viewModel and register observers.
 */
package com.quatatec.babycare.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.loadable.LoadResult
import com.quatatec.plus.statistic.util.KClassHelper
import kotlin.reflect.KClass

abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {

    /**
     * Built during construction, so getVMKClass runs before any subclass field is set; an override
     * must not depend on subclass state.
     */
    private val viewModelLazy: Lazy<VM> = createViewModelLazy()

    private fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass = getVMKClass(),
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    open fun getVMKClass(): KClass<VM> = KClassHelper.getVmKClass(this)

    val viewModel: VM get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * 在onCreate中被回调
     */
    abstract fun initViewModel()

    fun <T> MutableLiveData<T>.observe(consumer: (T) -> Unit) {
        // The activity is the lifecycle owner, so this observer is removed when the activity is
        // destroyed.
        this.observe(this@VMActivity, ConsumerObserver(consumer))
    }

    fun <T> MutableLiveData<LoadResult<T>>.observeResult(
        consumer: (T?) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {
        this.observe(this@VMActivity, ResultObserver(consumer, onError))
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
         * Success and failure are checked separately, so a result that is neither calls no
         * callback.
         */
        override fun onChanged(result: LoadResult<T>) {
            if (result.isSuccess) consumer.invoke(result.dataOrNull)
            if (result.isFailure) onError.invoke(result.throwableOrNull!!)
        }
    }
}

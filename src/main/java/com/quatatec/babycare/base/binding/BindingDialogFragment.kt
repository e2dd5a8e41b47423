/*
 * Base dialog fragment that inflates a ViewBinding of type B through ViewBindingInflater. The
 * result is stored in binding and its root is returned as the content view. layoutId throws, so
 * the layout path must stay overridden.
 */
package com.quatatec.babycare.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.base.BaseDialogFragment
import com.quatatec.plus.statistic.binding.ViewBindingInflater

abstract class BindingDialogFragment<B : ViewBinding> : BaseDialogFragment() {

    lateinit var binding: B

    override fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        // Unlike the activity and fragment variants, the container is passed on as the parent,
        // with attachToRoot false.
        binding = createBinding(container)
        return binding.root
    }

    override fun layoutId(): Int {
        throw IllegalArgumentException("do not call this method in ${javaClass.simpleName}")
    }

    open fun createBinding(parent: ViewGroup? = null): B {
        return ViewBindingInflater.inflate(this, layoutInflater, parent, false)
    }
}

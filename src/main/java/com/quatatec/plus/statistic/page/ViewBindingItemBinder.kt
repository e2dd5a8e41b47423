/*
 * Item binder base that inflates its binding class reflectively from the subclass's type argument.
 * onCreateViewBinding resolves VB through GenericTypeResolver, calls the static inflate on it and
 * then runs the onViewBound hook. pageInterface reaches the owning page through the adapter.
 */
package com.quatatec.plus.statistic.page

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.quatatec.babycare.adapter.AppAdapter

/**
 * 通用的 ItemBinder（通过 ViewBinding 构造）
 */
abstract class ViewBindingItemBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {

    /**
     * 获取 AppAdapter 所属的页面接口
     */
    val pageInterface: PageInterface get() {
        val adapter = adapter
        // Throws IllegalArgumentException when the binder is hosted by any other adapter type.
        require(adapter is AppAdapter) { "can only obtain PageInterface in AppAdapter" }
        return adapter.pageInterface
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB {
        val viewBindingTypeArg = GenericTypeResolver.resolveTypeArgument(javaClass, ViewBinding::class.java)
        // Throws if no concrete ViewBinding argument exists in the class chain, or if that class
        // lacks inflate(LayoutInflater, ViewGroup, boolean).
        val inflateMethod = viewBindingTypeArg!!.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        val binding = inflateMethod.invoke(null, layoutInflater, parent, false) as VB
        onViewBound(binding)
        return binding
    }

    //添加可以扩展的回调
    open fun onViewBound(binding: VB){

    }
}

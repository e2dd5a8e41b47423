package com.quatatec.plus.statistic.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quatatec.plus.statistic.page.GenericTypeResolver

/**
 * 通过 owner 类声明的 ViewBinding 泛型参数，反射调用其静态 inflate 方法
 */
object ViewBindingInflater {

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): B {
        val bindingClass = requireNotNull(GenericTypeResolver.resolveTypeArgument(owner.javaClass, ViewBinding::class.java)) {
            "no ViewBinding type argument in ${owner.javaClass.name}"
        }
        val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return method.invoke(null, inflater, parent, attachToParent) as B
    }
}

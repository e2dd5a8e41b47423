/*
 * Finds, by reflection, the concrete class that a subclass supplies for a generic type argument.
 * resolveTypeArgument climbs the class chain, and at each level findTypeArgument scans the
 * arguments of the direct generic superclass for the first one assignable to the target, using the
 * raw class of a parameterized argument.
 */
package com.quatatec.plus.statistic.page

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 工具类：用于获取泛形的信息
 */
object GenericTypeResolver {

    private fun findTypeArgument(myselfClass: Class<*>, targetClass: Class<*>): Class<*>? {
        val superclass = myselfClass.genericSuperclass
        if (superclass is ParameterizedType) {
            for (type: Type in superclass.actualTypeArguments) {
                if (type is Class<*>) {
                    if (targetClass.isAssignableFrom(type)) return type
                } else if (type is ParameterizedType) {
                    val clazz = type.rawType
                    if (clazz is Class<*>) {
                        if (targetClass.isAssignableFrom(clazz)) return clazz
                    }
                }
            }
        }
        return null
    }

    /**
     * For FooBinder : ViewBindingItemBinder<Item, FooBinding>() with target ViewBinding, Item is
     * skipped and FooBinding is returned; the result is null if no level of the chain matches.
     */
    fun resolveTypeArgument(myselfClass: Class<*>, targetClass: Class<*>): Class<*>? {
        var clazz: Class<*>? = myselfClass
        var result: Class<*>? = null
        while (result == null && clazz != null) {
            result = findTypeArgument(clazz, targetClass)
            clazz = clazz.superclass
        }
        return result
    }
}

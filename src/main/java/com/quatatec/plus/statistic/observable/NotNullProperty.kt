/*
 * A delegate with no initial value: any read before a write, or after writing null, throws
 * IllegalStateException naming the property.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

class NotNullProperty<T> : ReadWriteProperty<Any?, T> {

    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

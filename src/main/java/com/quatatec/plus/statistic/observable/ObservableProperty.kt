/*
 * A base delegate that keeps one value and runs every write through two hooks: beforeChange may
 * refuse it, leaving the old value, and afterChange runs only once the new value is stored. Both
 * defaults accept and do nothing, and no check compares old and new.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    @Suppress("unused")
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true

    @Suppress("unused")
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) = Unit
}

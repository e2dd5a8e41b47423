/*
 * An ObservableProperty whose onChange is asked before each write; returning false keeps the old
 * value and skips afterChange.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

class VetoableCallback<T>(
    private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean,
    private val initial: T,
    initialValue: T
) :
    ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return onChange.invoke(property, oldValue, newValue)
    }
}

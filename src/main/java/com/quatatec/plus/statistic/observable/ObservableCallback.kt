/*
 * An ObservableProperty that passes the property, old value and new value to onChange after each
 * write, including a write of an equal value.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

class ObservableCallback<T>(
    private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
    private val initial: T,
    initialValue: T
) :
    ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange.invoke(property, oldValue, newValue)
    }
}

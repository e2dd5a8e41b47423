/*
 * Factory functions returning delegates as ReadWriteProperty: a value that must be set before it
 * is read, one that reports each write after it happens, and one whose callback approves each
 * write before it is stored.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

object Observables {

    fun <T> createNotNull(): ReadWriteProperty<Any?, T> {
        return NotNullProperty<T>()
    }

    fun <T> observable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> =
        ObservableCallback(onChange, initialValue, initialValue)

    fun <T> vetoable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ): ReadWriteProperty<Any?, T> =
        VetoableCallback(onChange, initialValue, initialValue)
}

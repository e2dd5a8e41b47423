/*
 * Adds an operator setValue to ReadProperty, so var properties can delegate to implementations.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadProperty<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

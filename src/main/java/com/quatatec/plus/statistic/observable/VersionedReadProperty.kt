/*
 * The contract for a read-only delegate, marked available only from Kotlin 1.4.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface VersionedReadProperty<in T, out D> {
    operator fun getValue(thisRef: T, property: KProperty<*>): D
}

/*
 * The contract for a read-only delegate; the operator getValue enables by-delegation.
 */
package com.quatatec.plus.statistic.observable

import kotlin.reflect.KProperty

interface ReadProperty<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}

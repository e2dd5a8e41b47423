/*
 * Enables delegation with "by" to Lazy and builds already-initialized Lazy values; the suppression
 * lets the file reach the stdlib's internal InitializedLazyImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatatec.plus.statistic.h6

import kotlin.reflect.KProperty

inline operator fun <T> Lazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

fun <T> lazyOf(value: T): Lazy<T> = InitializedLazyImpl(value)

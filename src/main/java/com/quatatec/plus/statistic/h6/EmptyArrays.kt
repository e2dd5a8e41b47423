/*
 * Builds a zero-length Array<T>; with no elements, the unchecked non-null cast exposes no null.
 */
package com.quatatec.plus.statistic.h6

inline fun <reified T> emptyArray(): Array<T> = arrayOfNulls<T>(0) as Array<T>

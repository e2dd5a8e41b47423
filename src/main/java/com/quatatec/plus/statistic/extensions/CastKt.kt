/*
 * asTo is a checked cast that throws on a type mismatch, castTo returns null instead, and
 * tryOrNull turns any Throwable into null.
 */
package com.quatatec.plus.statistic.extensions

inline fun <reified T> Any.asTo(): T {
    return this as T
}

inline fun <reified T> castTo(value: Any?): T? {
    return value as? T
}

fun <T> tryOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

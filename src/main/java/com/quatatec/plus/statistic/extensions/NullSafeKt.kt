package com.quatatec.plus.statistic.extensions

/**
 * Returns o unchanged when it is non-null, else throws with the field name.
 */
fun <T> requireField(o: T?, name: String) = o ?: throw IllegalStateException("Required field [$name] was null")

inline fun byteValueOrZero(b: Byte?): Byte = valueOrDefault(b, 0.toByte())

inline fun Boolean?.booleanValueOrFalse(): Boolean = valueOrDefault(this, false)

inline fun charValueOrZero(c: Char?): Char = valueOrDefault(c, 0.toChar())

inline fun doubleValueOrZero(d: Double?): Double = valueOrDefault(d, .0)

inline fun floatValueOrZero(f: Float?): Float = valueOrDefault(f, .0f)

inline fun intValueOrZero(i: Int?): Int = valueOrDefault(i, 0)

inline fun longValueOrZero(l: Long?): Long = valueOrDefault(l, 0L)

inline fun shortValueOrZero(s: Short?): Short = valueOrDefault(s, 0.toShort())

inline fun stringOrEmpty(s: String?): String = valueOrDefault(s, "")

/**
 * Only null selects the default; empty strings, zero and false pass through unchanged.
 */
fun <T> valueOrDefault(o: T?, o1: T): T {
    return if (o == null) o1 else o
}

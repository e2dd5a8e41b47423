/*
 * These helpers turn null into a default. Each typed wrapper passes its type's zero, false or
 * empty value to valueOrDefault, which returns the receiver unless it is null. requireField throws
 * an IllegalStateException that names the field instead.
 */
package com.quatatec.plus.statistic.extensions

/**
 * Returns value unchanged when it is non-null, else throws with the field name.
 */
fun <T> requireField(value: T?, name: String) = value ?: throw IllegalStateException("Required field [$name] was null")

inline fun Byte?.byteValueOrZero(): Byte = valueOrDefault(0.toByte())

inline fun Boolean?.booleanValueOrFalse(): Boolean = valueOrDefault(false)

inline fun Char?.charValueOrZero(): Char = valueOrDefault(0.toChar())

inline fun Double?.doubleValueOrZero(): Double = valueOrDefault(.0)

inline fun Float?.floatValueOrZero(): Float = valueOrDefault(.0f)

inline fun Int?.intValueOrZero(): Int = valueOrDefault(0)

inline fun Long?.longValueOrZero(): Long = valueOrDefault(0L)

inline fun Short?.shortValueOrZero(): Short = valueOrDefault(0.toShort())

inline fun String?.stringOrEmpty(): String = valueOrDefault("")

/**
 * Because T can be nullable, passing a null defaultValue gives null back.
 */
fun <T> T?.valueOrDefault(defaultValue: T): T {
    return if (this == null) defaultValue else this
}

/*
 * String helpers for joining, parsing colours and numbers with fallbacks, and cutting text to a
 * maximum length.
 */
package com.quatatec.plus.statistic.extensions

import android.graphics.Color
import androidx.annotation.ColorInt

fun List<String>.joinNonNull(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = ""): String {
    // Empty strings are dropped, so ["a", "", "b"] becomes "a, b".
    return filter { !it.isNullOrEmpty() }.joinToString(separator, prefix, postfix)
}

/**
 * Both a null receiver and an unparsable colour fall back to defaultColor.
 */
fun String?.parseColorOrDefault(@ColorInt defaultColor: Int) = this?.let {
    try {
        Color.parseColor(it)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultColor
    }
} ?: defaultColor


/**
 * "12x" parses to null, so defaultValue is returned.
 */
fun String?.toIntOrDefault(defaultValue: Int = 0): Int = this?.toIntOrNull().valueOrDefault(defaultValue)

fun String?.toLongOrZero(): Long = this?.toLongOrNull().valueOrDefault(0L)

fun String?.truncate(maxLength: Int) = this?.run {
  if (length > maxLength) substring(0, maxLength)
  else this
}

fun String?.truncateWithSuffix(maxLength: Int, suffix: String? = "…") = this?.run {
  // "abcdef" with maxLength 4 gives "abcd…". The suffix is added on top of maxLength, and a null
  // suffix adds nothing.
  if (length > maxLength) "${substring(0, maxLength)}${suffix.stringOrEmpty()}"
  else this
}

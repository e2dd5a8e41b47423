/*
 * Static check for whether a string holds a percent escape, meaning '%' followed by two hex
 * digits. The init block throws, so the class cannot be built and callers go through the companion
 * function.
 */
package com.quatatec.plus.statistic.logging

import kotlin.jvm.JvmStatic

class PercentUtils {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        @JvmStatic
        fun isPercentEncoded(source: String): Boolean {
            val length = source.length
            for (i in 0 until length) {
                // Only the first '%' decides the result: "a%zz%41" gives false, "x%2F" gives true,
                // and a '%' among the last two chars gives false.
                if (source[i] == '%') {
                    if (i + 2 < source.length) {
                        val ch1 = source[i + 1]
                        val ch2 = source[i + 2]
                        return isHexDigit(ch1) && isHexDigit(ch2)
                    }
                    return false
                }
            }
            return false
        }

        private fun isHexDigit(ch: Char): Boolean {
            return ch in '0'..'9' || ch in 'a'..'f' || ch in 'A'..'F'
        }
    }
}

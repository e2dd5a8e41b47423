/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as 32 uppercase hex characters.
 */
package com.quatatec.plus.statistic.digest

import java.security.MessageDigest

/**
 * MD5哈希计算工具类
 */
object Md5Hasher {
    @JvmField
    val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = input.toByteArray(Charsets.UTF_8)
        val digest = md.digest(bytes)
        return toHex(digest)
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            val intVal = byte.toInt()
            // High nibble first; masking with 0x0f undoes sign extension, e.g. byte -1 becomes
            // 0xFFFFFFFF, shr 4 keeps it, and 0x0f leaves 15, giving 'F'.
            sb.append(HEX_DIGITS[(intVal shr 4) and 0x0f])
            sb.append(HEX_DIGITS[intVal and 0x0f])
        }
        return sb.toString()
    }
}

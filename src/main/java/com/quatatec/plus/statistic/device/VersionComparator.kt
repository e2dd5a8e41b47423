package com.quatatec.plus.statistic.device

object VersionComparator {

    fun compareVersions(left: String, right: String): Int {
        // A negative result means left is lower: parts are compared in order, a missing part counts as 0.
        val l = toVersionParts(left)
        val r = toVersionParts(right)
        for (i in 0 until maxOf(l.size, r.size)) {
            val d = l.getOrElse(i) { 0 } - r.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    // The dot-separated parts. A non-numeric part throws NumberFormatException. Empty input has no parts.
    private fun toVersionParts(v: String): List<Int> = if (v.isEmpty()) emptyList() else v.split(".").map { it.toInt() }

}

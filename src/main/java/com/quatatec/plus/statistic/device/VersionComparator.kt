package com.quatatec.plus.statistic.device

object VersionComparator {

    fun compareVersions(left: String, right: String): Int {
        // A negative result means left is lower: parts are compared in order, a missing part counts as 0.
        val l = toVersionNumber(left)
        val r = toVersionNumber(right)
        for (i in 0 until maxOf(l.size, r.size)) {
            val d = l.getOrElse(i) { 0 } - r.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    // Pads the dot-separated parts to at least three
    private fun toVersionNumber(v: String): List<Int> {
        var n = listOf<Int>()
        if (v.isNotEmpty()){
           mutableListOf<Int>().apply {
               // A non-numeric part throws NumberFormatException. Empty input counts as 0.
               addAll(v.split(".").map { it.toInt() })
               while (size < 3){
                   add(0)
               }
           }.let {
               n = it
           }
        }


        return n
    }

}

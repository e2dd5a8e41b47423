package com.quatatec.plus.statistic.device

object VersionComparator {

    fun compareVersions(left: String, right: String): Int {
        // A negative result means left is lower: "1.2" becomes 120 and "1.3.1" becomes 131.
        return toVersionNumber(left) - toVersionNumber(right)
    }

    // Pads the dot-separated parts to at least three and folds them into one decimal number
    private fun toVersionNumber(v: String): Int {
        var n = 0
        if (v.isNotEmpty()){
           mutableListOf<Int>().apply {
               // A non-numeric part throws NumberFormatException. Empty input counts as 0.
               addAll(v.split(".").map { it.toInt() })
               while (size < 3){
                   add(0)
               }
           }.let {
               for (number in it) n = n * 10 + number
           }
        }


        return n
    }

}

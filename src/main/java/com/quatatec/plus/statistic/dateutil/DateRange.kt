/*
 * Holds weekday display names and formats a start/end timestamp pair as one string, such as
 * 09:00-17:30, through formatMillis.
 */
package com.quatatec.plus.statistic.dateutil

/**
 * 功能介绍：日期范围
 */
object DateRange {
    /**
     * 星期几
     */
    val weekdays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * 格式化显示起始时分-结束时分
     */
    @JvmStatic
    @JvmOverloads
    fun formatRange(
        startTimeMillis: Long?,
        endTimeMillis: Long?,
        inFormat: String = "HH:mm",
        separator: CharSequence = "-"
    ): String {
        // A null timestamp is formatted as 0 (the epoch) instead of failing.
        val start = formatMillis(startTimeMillis ?: 0L, inFormat)
        val end = formatMillis(endTimeMillis ?: 0L, inFormat)
        return "$start$separator$end"
    }

}

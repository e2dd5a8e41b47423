@file:JvmName("DateTimeUtils")

package com.quatatec.plus.statistic.dateutil

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 功能介绍：日期工具类
 */

const val MILLIS_PER_SECOND = 1000L // 1秒
const val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60L // 1分钟
const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60L // 1小时
/**
 * 86,400,000 ms.
 */
const val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24L // 1天

/**
 * 将指定时间戳格式化为日期
 * @param timeMillis 时间戳 毫秒
 * @param inFormat 格式 例："yyyy-MM-dd HH:mm:ss"
 */
fun formatMillis(timeMillis: Long, inFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
    return Date(timeMillis).format(inFormat)
}

/**
 * 将指定日期格式化为日期
 * @param inFormat 格式 例："yyyy-MM-dd HH:mm:ss"
 */
fun Date.format(inFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
    // Android's DateFormat formats in the device's default time zone.
    return DateFormat.format(inFormat, this).toString()
}

/**
 * 获取当前时间 毫秒
 */
fun currentTime(): Long {
    return System.currentTimeMillis()
}

/**
 * 扩展函数
 * 将日期字符串转换为 Long 时间戳 安全方式 出现异常或解析失败则返回默认值
 * @param inFormat 格式 例："yyyy-MM-dd HH:mm:ss"
 * @param defaultValue 默认值 例：0
 * @param locale 地区 例：Locale.CHINA
 */
fun String.getTimeSafe(
    inFormat: String = "yyyy-MM-dd HH:mm:ss",
    defaultValue: Long = 0,
    locale: Locale = Locale.CHINA
): Long {
    return try {
        //将日期字符串按SimpleDateFormat解析
        val format = SimpleDateFormat(inFormat, locale)
        val dt: Date? = format.parse(this)
        dt?.time ?: defaultValue
    } catch (e: Exception) {
        // Any failure, including a bad pattern, returns defaultValue.
        defaultValue
    }
}

/**
 * 获取星期几
 * @param timeMillis 时间戳 毫秒
 * @param weekdays 星期名称 例：listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
 */
fun getWeekday(timeMillis: Long, weekdays: List<String> = DateRange.weekdays): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date(timeMillis)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the list needs seven names starting with Sunday.
    return weekdays[calendar[Calendar.DAY_OF_WEEK] - 1]
}

/**
 * 格式化毫秒为小时
 * 例如：02
 * @param millis 毫秒
 * @param hold 占位符 例如：hold=0 ，得到的小时小于10，则在小时字符串前面添加占位符0，例如：01
 */
fun formatHours(millis: Long, hold: String = "0"): String {
    // Whole hours, e.g. 9,000,000 ms gives 2, shown as "02".
    val hours = millis / MILLIS_PER_HOUR
    return when {
        // Zero or negative input shows hold followed by "0".
        hours <= 0 -> "${hold}0"
        hours < 10 -> "$hold$hours" // 小于10 前面补零
        // 24 hours or more always shows "24".
        hours >= 24 -> 24.toString() // 最多24小时
        else -> hours.toString()
    }
}

/**
 * 格式化毫秒为小时:分钟
 * 例如：02:13
 * @param millis 毫秒
 */
fun formatHoursMinutes(millis: Long): String {
    return formatHours(millis) + ":" + formatMinutes(millis)
}

/**
 * 格式化毫秒为分钟
 * 例如：13
 * @param millis 毫秒
 * @param hold 占位符 例如：hold=0 ，得到的分钟小于10，则在分钟字符串前面添加占位符0，例如：01
 */
fun formatMinutes(millis: Long, hold: String = "0"): String {
    // Minutes left after whole hours, e.g. 8,000,000 ms minus 7,200,000 gives 800,000, so 13
    // minutes.
    val minutes = (millis - (millis / MILLIS_PER_HOUR * MILLIS_PER_HOUR)) / MILLIS_PER_MINUTE
    return when {
        minutes <= 0 -> "${hold}0"
        minutes < 10 -> "$hold$minutes" // 小于10 前面补零
        minutes >= 59 -> 59.toString() // 最多59分钟
        else -> minutes.toString()
    }
}

/**
 * 格式化毫秒为分钟：秒
 * 例如：02:13
 * @param millis 毫秒
 */
fun formatMinutesSeconds(millis: Long): String {
    return formatMinutes(millis) + ":" + formatSeconds(millis)
}

/**
 * 格式化毫秒为秒
 * 例如：13
 * @param millis 毫秒
 * @param hold 占位符 例如：hold=0 ，得到的秒数小于10，则在秒数字符串前面添加占位符0，例如：01
 */
fun formatSeconds(millis: Long, hold: String = "0"): String {
    // Seconds left after whole minutes, e.g. 75,500 ms gives 15.
    val seconds = millis % MILLIS_PER_MINUTE / MILLIS_PER_SECOND
    return when {
        seconds <= 0 -> "${hold}0"
        seconds < 10 -> "$hold$seconds" // 小于10 前面补零
        seconds >= 59 -> 59.toString() // 最多59秒
        else -> seconds.toString()
    }
}

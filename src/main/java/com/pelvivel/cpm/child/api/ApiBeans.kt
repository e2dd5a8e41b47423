/*
 * Request and response shapes for the child API. Response fields are nullable, so missing keys
 * simply stay null. ChildConfigBean adds the time-window checks that decide sleep and limit times.
 */
package com.pelvivel.cpm.child.api

import com.quatatec.plus.statistic.dateutil.currentTime
import java.util.Calendar

/**
 * ok may be null; callers here count only true as success.
 */
data class OkBean(val ok: Boolean?)

/**
 * 向家长端发布的消息
 */
data class PublishMessageParam(val type: String) {
    companion object {
        /**
         * Each factory fixes the type string the server receives for that message.
         */
        fun tempLockScreen() = PublishMessageParam("temp_lock_screen")
        fun tempUnLockScreen() = PublishMessageParam("temp_unlock_screen")
        fun openDesktopMode() = PublishMessageParam("open_desktop_mode")
        fun closeDesktopMode() = PublishMessageParam("close_desktop_mode")
    }
}

data class AppVersionLastParam(val package_name: String)

data class AppVersionLastBean(val default: ApkBean?, val enterprise: ApkBean?)

data class ApkBean(val version_code: String?, val version_name: String?, val url: String?)

data class CommonConfigBean(
    val report_frequency: ReportFrequency? = null, // 上报频率（秒）
    val app_white_packages: List<String>? = null, // 不上报的应用
    val func_switch: FuncSwitch? = null
) {
    /**
     * Frequencies are in seconds as received; any of them may be null.
     */
    data class ReportFrequency(val effective: Int?, val efficacy: Int?, val heartbeat: Int?)
    data class FuncSwitch(val code_login_entry: Boolean?)

    companion object {
        /**
         * Every field is null: no report frequency, no ignore list and no switches.
         */
        fun defaultConfig() = CommonConfigBean()
    }
}

data class AntiPackageParam(val id: Int)

data class ChildConfigParam(val id: Int)

/**
 * 孩子的守护配置：休眠时段、受限应用的禁用时段（"HH:mm"，可跨零点）
 */
data class ChildConfigBean(
    val sleep_time: TimeRange? = null,
    val limit_times: List<TimeRange>? = null,
    val remind_parent: RemindParent? = null
) {
    data class RemindParent(val install_new: Boolean?)

    // 含开始，不含结束；开始晚于结束时跨零点
    data class TimeRange(val start: String?, val end: String?) {
        /**
         * Returns false when either bound fails to parse; the instant becomes minutes of the day
         * in the device's default time zone.
         */
        fun contains(time: Long): Boolean {
            val s = minuteOf(start) ?: return false
            val e = minuteOf(end) ?: return false
            val m = Calendar.getInstance().apply { timeInMillis = time }
                .let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
            // Example: 22:00 to 07:00 gives s = 1320 and e = 420. Then 23:30 (1410) and 06:59
            // (419) match, while 07:00 (420) does not. Equal bounds never match.
            return if (s <= e) m in s until e else m >= s || m < e
        }

        /**
         * Turns "H:mm" into minutes, e.g. "07:30" gives 450. Text without exactly two parts, or
         * with a non-numeric part, gives null; hour and minute ranges are not checked.
         */
        private fun minuteOf(hm: String?) = hm?.split(":")?.takeIf { it.size == 2 }
            ?.let { (h, m) -> h.toIntOrNull()?.times(60)?.plus(m.toIntOrNull() ?: return null) }
    }

    /**
     * With no sleep range configured, no time is in sleep time.
     */
    fun inSleepTime(time: Long = currentTime()) = sleep_time?.contains(time) == true

    /**
     * True when any limit range contains the time; a null or empty list never matches.
     */
    fun inLimitTime(time: Long = currentTime()) = limit_times.orEmpty().any { it.contains(time) }

    // 距离禁用时段开始不到 warningTime
    fun isCloseLimitTime(warningTime: Long, time: Long = currentTime()) =
        !inLimitTime(time) && inLimitTime(time + warningTime)

    companion object {
        fun empty() = ChildConfigBean()
    }
}

data class ReportParam(val tag: String, val items: List<ReportItem>)

/**
 * 上报记录：type 为 usage（使用时长）或 intercept（拦截）
 */
data class ReportItem(val type: String, val package_name: String, val duration: Long, val time: Long)

// 应用图标（PNG 的 Base64）
data class AppIconParam(val package_name: String, val app_name: String, val icon: String)

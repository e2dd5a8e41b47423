package com.quatatec.plus.statistic.logging3

import android.content.Context
import android.content.pm.PackageManager
import com.quatatec.xpush.utils.XPushSp

internal object UserAgent {

    fun buildUserAgent(context: Context): String {
        val originUserAgent = System.getProperty("http.agent") ?: ""
        val builder = StringBuffer()
        run {
            var index = 0
            val length = originUserAgent.length
            while (index < length) {
                val c = originUserAgent[index]
                if ((c.code > 31 && c.code < 127)) {
                    builder.append(c)
                } else {
                    builder.append(String.format("\\u%04x", c.code))// 转译所有非ascii字符为unicode
                }
                index++
            }
        }
        val oldInfo = builder.toString()
        // 将第一段替换为 包名/版本号
        val parts = oldInfo.split(' ').toMutableList()
        // When http.agent is unset, split yields one empty token, so the result begins with
        // package/version alone.
        parts[0] = context.packageName + "/" + getVersionName(context)
        return parts.joinToString(" ") + " DeviceId/" + XPushSp.deviceId()
    }

    fun getVersionName(context: Context): String? {
        var versionName: String?
        try {
            versionName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = ""
        }
        return versionName
    }
}

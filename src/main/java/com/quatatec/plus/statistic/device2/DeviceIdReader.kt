package com.quatatec.plus.statistic.device2

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/**
 * 读取设备 IMEI；没有电话权限或系统不允许时为 null
 */
class DeviceIdReader private constructor() {

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId
    } catch (e: SecurityException) {
        null
    }

    companion object {
        val instance by lazy { DeviceIdReader() }
    }
}

package com.quatatec.plus.statistic.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * 设备id：系统的 ANDROID_ID
 */
object DeviceIdHelper {
    @SuppressLint("HardwareIds")
    fun requestDeviceId(context: Context, callback: (String?) -> Unit) {
        callback(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
}

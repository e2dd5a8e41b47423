/*
 * Device summary sent when binding: brand, Android release, a system version and whether guarding
 * is available. deviceInfo returns the data-class text form.
 */
package com.pelvivel.cpm.child.ui.bind

import android.os.Build
import com.pelvivel.cpm.child.repo.GuardRepo
import com.quatatec.plus.statistic.device.DeviceInfo
import java.io.Serializable

/**
 * 绑定时上传的设备信息
 */
data class DeviceExtra(
    val brand: String,
    val android_version: String,
    val os_version: String,
    val support_anti: Boolean,//本机型是否支持守护
) : Serializable {
    companion object {
        /**
         * A null or empty EMUI version falls back to Build.DISPLAY.
         */
        fun create() = DeviceExtra(
            Build.BRAND, Build.VERSION.RELEASE,
            DeviceInfo.emuiVersionReflect.takeUnless { it.isNullOrEmpty() } ?: Build.DISPLAY, GuardRepo.isGuardAvailable
        )

        fun deviceInfo() = create().toString()
    }
}

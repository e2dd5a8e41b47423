package com.quatatec.plus.statistic.system

import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.device.VersionComparator
import com.quatatec.plus.statistic.extensions.stringOrEmpty

/**
 * 系统版本检查器
 * 
 * 此类用于判断当前设备是否为小米/美图设备，
 * 且MIUI版本是否不低于指定版本。
 */
object HarmonyVersionChecker {

    /**
     * 检查当前设备的MIUI版本是否大于等于指定版本
     */
    fun isMiuiAtLeast(version: String): Boolean {
        // 先判断设备品牌
        if (!DeviceInfo.isXiaomiOrMeitu()) {
            return false
        }
        // 获取MIUI版本
        val miuiVersion = DeviceInfo.miuiVersion.stringOrEmpty()
        var result = false
        try {
            // Only checks that a "V" appears anywhere, then drops the first character: "V12" gives
            // "12", so isMiui12 compares equal and returns true.
            if (miuiVersion.contains("V")) {
                val versionNumber = miuiVersion.substring(1)
                result = VersionComparator.compareVersions(versionNumber, version) >= 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isMiui12(): Boolean {
        return isMiuiAtLeast("12")
    }
}

/*
 * Checks whether an EMUI device reports at least a given EMUI version. It reads the
 * ro.build.version.emui property, removes the EmotionUI_ prefix and compares the remainder with
 * VersionComparator. The named helpers only fix the threshold.
 */
package com.quatatec.plus.statistic.system

import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.device.VersionComparator

/**
 * EMUI系统版本检查器
 * 
 * 此类提供EMUI系统版本的检查功能，用于判断当前设备是否为华为/荣耀设备，
 * 且EMUI版本是否不低于指定版本。
 */
object EmuiVersionChecker {

    /**
     * 检查当前系统是否为EMUI且版本大于等于指定版本
     */
    fun isEmuiAtLeast(version: String): Boolean {
        // 先判断是否为华为设备
        if (!DeviceInfo.isEmui()) {
            return false
        }
        // 获取EMUI版本
        val emuiVersion = DeviceInfo.getSystemProperty("ro.build.version.emui")
        // Stays false when the property is null or lacks the prefix, and when comparing throws.
        var result = false
        try {
            if (emuiVersion != null && emuiVersion.contains("EmotionUI_")) {
                // Example: "EmotionUI_10.0.1" gives "10.0.1", which is then compared against
                // thresholds such as "10.0.0" or "11.0.0".
                val versionNumber = emuiVersion.substring("EmotionUI_".length)
                // A compareVersions result of zero or more counts as reaching the requested
                // version.
                result = VersionComparator.compareVersions(versionNumber, version) >= 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isEmui9(): Boolean {
        return isEmuiAtLeast("9.0.0")
    }

    fun isEmui10(): Boolean {
        return isEmuiAtLeast("10.0.0")
    }

    fun isEmui1001(): Boolean {
        return isEmuiAtLeast("10.0.1")
    }

    fun isEmui11(): Boolean {
        return isEmuiAtLeast("11.0.0")
    }

}

/*
 * Tests whether the ColorOS version equals a given version. It strips the leading character of
 * DeviceInfo.oppoRomVersion and compares the rest with VersionComparator. It throws on non-OPPO
 * devices, so isColorOs3 should only be read after DeviceInfo.isOppo is true.
 */
package com.quatatec.plus.statistic.system

import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.device.VersionComparator
import com.quatatec.plus.statistic.extensions.stringOrEmpty

/**
 * ColorOS系统版本检查器
 * 
 * 此类提供ColorOS系统版本的检查功能，用于判断OPPO设备的ColorOS版本。
 */
object ColorOsVersionChecker {

    /**
     * 检查当前系统是否为ColorOS且版本等于指定版本
     *
     * @param version 要检查的版本号，如 "3.0", "7.1" 等
     * @return true表示版本匹配，false表示版本不匹配
     * @throws IllegalArgumentException 当前设备不是OPPO设备时抛出
     */
    private fun isColorOsVersionEqual(version: String): Boolean {
        if (!DeviceInfo.isOppo()) {
            // The throw sits outside the try block, so it reaches whoever reads isColorOs3.
            throw IllegalArgumentException("current brand is not oppo")
        }

        // 获取ColorOS版本信息
        val romVersion: String = DeviceInfo.oppoRomVersion.stringOrEmpty()

        // Example: "V3.0" becomes "3.0", which compares equal to "3.0". An empty string makes
        // substring throw, and the catch turns that into false.
        return try {
            // 提取版本号：移除第一个字符，比如 V3.0 -> 3.0
            val versionNumber = romVersion.substring(1)
            // 使用版本比较工具进行比较
            VersionComparator.compareVersions(versionNumber, version) == 0
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            false
        }
    }

    /**
     * 判断是否为ColorOS 3.0版本
     */
    val isColorOs3: Boolean
        get() = isColorOsVersionEqual("3.0")
}

package com.quatatec.plus.statistic.mdm

/**
 * 厂商MDM（企业设备管理）接口
 */
interface IMDMManager {
    // 设备是否支持MDM
    fun isMdmSupported(): Boolean

    // MDM是否已激活
    fun isMdmActive(): Boolean

    // 企业模式是否开启
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun isSilentInstallEnabled(): Boolean

    // 静默安装，uri 为 apk 的 content uri
    fun installApk(uri: String)
}

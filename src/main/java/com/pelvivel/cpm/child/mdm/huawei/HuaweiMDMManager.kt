/*
 * Huawei MDM manager whose checks build on each other, from device support to active device admin
 * to a stored switch; silent install follows that switch.
 */
package com.pelvivel.cpm.child.mdm.huawei

import android.content.ComponentName
import androidx.core.content.edit
import com.huawei.android.app.admin.DevicePackageManager
import com.pelvivel.cpm.child.receiver.DeviceReceiver
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.mdm.IMDMManager
import com.quatatec.plus.statistic.system.DeviceAdmin

/**
 * 华为MDM：需设备支持且本应用为已激活的设备管理器
 */
object HuaweiMDMManager : IMDMManager {
    private const val KEY_MDM_ENABLED = "key_mdm_enabled"

    override fun isMdmSupported() = DevicePackageManager.isSupported()

    /**
     * Checks support again, so isMdmActive never reports true on an unsupported device.
     */
    override fun isMdmActive() = isMdmSupported() && DeviceAdmin.isActiveAdmin(AppContextHolder.getContext())

    // 已激活时默认开启，可在帮助页取消
    override fun isEnabled() = isMdmActive() && spMain.getBoolean(KEY_MDM_ENABLED, true)

    override fun setEnabled(enabled: Boolean) {
        spMain.edit { putBoolean(KEY_MDM_ENABLED, enabled) }
    }

    /**
     * Silent install is offered exactly when isEnabled is true.
     */
    override fun isSilentInstallEnabled() = isEnabled()

    override fun installApk(uri: String) {
        val context = AppContextHolder.getContext()
        // Nothing here checks isEnabled; the caller decides whether to install this way.
        DevicePackageManager().installPackage(context, ComponentName(context, DeviceReceiver::class.java), uri)
    }
}

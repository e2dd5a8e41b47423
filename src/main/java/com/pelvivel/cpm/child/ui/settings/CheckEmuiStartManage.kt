/*
 * Reports EMUI start management as granted when the stored flag is set, or when Huawei MDM is
 * enabled and the device also runs EMUI 9.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.pelvivel.cpm.child.mdm.huawei.HuaweiMDMManager
import com.quatatec.plus.statistic.system.EmuiVersionChecker

class CheckEmuiStartManage(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_emui_start_manage")
                || (HuaweiMDMManager.isEnabled() && EmuiVersionChecker.isEmui9())
    }
}

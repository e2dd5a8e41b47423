/*
 * Reports usage access as granted from the stored "sp_key_app_usage" flag, an enabled MDM from
 * mdmFactory, or the app-op check, tried in that order and stopping at the first true.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.pelvivel.cpm.child.mdm.isMdmEnabled
import com.pelvivel.cpm.child.mdm.mdmFactory

class CheckAppUsagePermission(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // 43 is the app-op code of OP_GET_USAGE_STATS
        return SpecialPermissionHelper.getBoolean(context, "sp_key_app_usage")
                || mdmFactory().isMdmEnabled
                || SpecialPermissionHelper.checkOp(context, 43)
    }
}

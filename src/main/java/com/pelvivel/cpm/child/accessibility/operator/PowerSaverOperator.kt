/*
 * Operator whose steps depend on the device, chosen each time operate runs; finishing all steps
 * records background running as allowed.
 */
package com.pelvivel.cpm.child.accessibility.operator

import com.pelvivel.cpm.child.R
import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper
import com.quatatec.plus.statistic.device.DeviceInfo

/**
 * 耗电管理页（OPPO 设置、iQOO 省电管理）：允许本应用后台运行
 */
object PowerSaverOperator : BaseOperator(
    {
        val app = it.getString(R.string.app_name)
        /**
         * The app's own label is one of the steps, so it must match the text the settings list
         * shows.
         */
        if (DeviceInfo.isOppo()) listOf("电池", "应用耗电管理", app, "允许后台运行") else listOf("后台高耗电", app)
    },
    { SpecialPermissionHelper.putPowerSave(it, true) }
)

package com.quatatec.plus.statistic.system

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.receiver.DeviceReceiver
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.navigation.go2Next

/**
 * 设备管理器（DeviceReceiver）：激活后应用不能被直接卸载
 */
object DeviceAdmin {
    private fun admin(context: Context) = ComponentName(context, DeviceReceiver::class.java)

    fun isActiveAdmin(context: Context): Boolean =
        (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).isAdminActive(admin(context))

    /**
     * 打开系统的激活页，返回后继续用户流程
     */
    fun requestActiveAdmin(activity: BaseActivity) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin(activity))
        activity.go2Next(intent) { UserFlow.nav(activity) }
    }
}

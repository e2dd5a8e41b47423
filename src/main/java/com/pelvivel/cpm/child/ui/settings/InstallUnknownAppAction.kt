package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.quatatec.babycare.util_kit.permission.ApkInstallUtils

/**
 * 安装未知应用权限申请动作封装
 */
class InstallUnknownAppAction(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        // True means the request was made, not granted; any exception gives false.
        return try {
            ApkInstallUtils.requestInstallPermission(context)
            true
        } catch (e: Exception) {
            false
        }
    }
}

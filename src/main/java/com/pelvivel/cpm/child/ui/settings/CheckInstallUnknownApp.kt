/*
 * Reports permission to install unknown apps from the stored flag, and calls
 * ApkInstallUtils.canInstall only when that flag is false.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import com.quatatec.babycare.util_kit.permission.ApkInstallUtils

class CheckInstallUnknownApp(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpecialPermissionHelper.getBoolean(context, "sp_key_install_unknown_app")
                || ApkInstallUtils.canInstall(context)
    }
}

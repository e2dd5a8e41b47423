// A stand-in for the vendor's device-management SDK (Huawei MDM), which no registry serves: it answers
// "not supported" unless the system property huawei.mdm.supported is "true"; then it installs an APK
// through the platform's PackageInstaller session, as the SDK's silent install does.
package com.huawei.android.app.admin

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri

class DevicePackageManager {

    fun installPackage(context: Context, admin: ComponentName, packagePath: String) {
        if (!isSupported()) throw UnsupportedOperationException("MDM not supported")
        val installer = context.packageManager.packageInstaller
        val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        installer.openSession(sessionId).use { session ->
            context.contentResolver.openInputStream(Uri.parse(packagePath))!!.use { input ->
                session.openWrite(admin.packageName, 0, -1).use { input.copyTo(it) }
            }
            val intent = PendingIntent.getBroadcast(context, sessionId, Intent("$packagePath#installed"), PendingIntent.FLAG_IMMUTABLE)
            session.commit(intent.intentSender)
        }
    }

    companion object {
        @JvmStatic
        fun isSupported(): Boolean = System.getProperty("huawei.mdm.supported") == "true"
    }
}

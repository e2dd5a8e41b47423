/*
 * Upgrades the running app in place: it asks UpgradeRepo for a newer APK, downloads it, and
 * installs it only if its package name and signing certificates match the installed app. Each
 * failed step logs a reason and returns without installing. When the device-management layer
 * reports silent install, the file is handed over as a content URI; otherwise the system installer
 * is started on the main thread.
 */
package com.pelvivel.cpm.child.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.pelvivel.cpm.child.accessibility.PermissionSettingAccessibilityService
import com.pelvivel.cpm.child.mdm.isMdmAvailable
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.repo.UpgradeRepo
import com.quatatec.babycare.util_kit.permission.ApkInstallUtils
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object UpgradeUtils {
    
    suspend fun checkAndUpgrade(context: Context) {
        val repo = UpgradeRepo()
        val apk = repo.checkUpgrade()
        
        if(apk == null) {
            DebugLog.debug("tag_upgrade", "checkAndUpgrade, finish, reason : apk == null")
            return
        }
        
        val url = apk.url
        
        if(url.isNullOrEmpty()) {
            DebugLog.debug("tag_upgrade", "checkAndUpgrade, finish, reason : url == null or empty")
            return
        }
        
        DebugLog.debug("tag_upgrade", "检测到新版apk， apk = $apk")
        // The download runs in the caller's coroutine before any install step, and a null file
        // ends the upgrade.
        val apkFile = repo.downloadApkSync(url)
        
        if(apkFile == null) {
            DebugLog.debug("tag_upgrade", "checkAndUpgrade, finish, reason : apkFile == null")
            return
        }
        
        DebugLog.debug("tag_upgrade", "下载完成， apkFile = $apkFile")
        
        // Only an APK with this app's package name and signature set reaches either installer.
        if (!isSignedLikeInstalledApp(context, apkFile)) {
            DebugLog.debug("tag_upgrade", "checkAndUpgrade, finish, reason : apk package or signature mismatch")
            return
        }
        
        
        // Both flags must be true for the silent path; otherwise the interactive installer is
        // used.
        if (mdmFactory().isMdmAvailable && mdmFactory().isSilentInstallEnabled()) {
            DebugLog.debug("tag_upgrade", "开始静默安装")
            // 设备已开启静默安装，使用静默安装
            val uri = FileProvider.getUriForFile(
                context,
                AppContextHolder.getApplication().packageName + ".android7.fileprovider",
                apkFile
            )
            // Gives the "android" package read access to the FileProvider URI so the system side
            // can open the file it is handed.
            context.grantUriPermission("android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uriString: String = uri.toString()
            DebugLog.debug("tag_upgrade", "uriString = $uriString")
            mdmFactory().installApk(uriString)
        } else {
            DebugLog.debug("tag_upgrade", "开始安装")
            // The installer is launched on the main thread, and the FileProvider authority must
            // match this package name plus the fixed suffix.
            withContext(Dispatchers.Main) {
                val uri = FileProvider.getUriForFile(
                    context,
                    AppContextHolder.getApplication().packageName + ".android7.fileprovider",
                    apkFile
                )

                val topActivity = ActivityUtils.getTopActivity()
                PermissionSettingAccessibilityService.clearCurrentRootNode()
                // The top activity is preferred as the launcher, and the passed context is used
                // only when no activity is on top.
                if (topActivity == null) {
                    //没有顶部Activity时,使用传入的Context做启动
                    ApkInstallUtils.installApk(context, uri)
                } else {
                    //使用顶部Activity做启动
                    ApkInstallUtils.installApk(topActivity, uri)
                }
            }
        }
    }

    /**
     * Compares signatures as sets of char strings, so order and duplicates are ignored: an archive
     * {A} against an installed {A} passes, but {A,B} against {A} fails. Returns false if the
     * archive cannot be parsed or names another package.
     */
    private fun isSignedLikeInstalledApp(context: Context, apkFile: File): Boolean {
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val archive = pm.getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_SIGNATURES)
            ?: return false
        if (archive.packageName != context.packageName) return false
        @Suppress("DEPRECATION")
        val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        @Suppress("DEPRECATION")
        val archiveSigs = archive.signatures?.map { it.toCharsString() }?.toSet()
        @Suppress("DEPRECATION")
        val installedSigs = installed.signatures?.map { it.toCharsString() }?.toSet()
        // An archive with null or empty signatures fails even when the installed set is also null.
        return !archiveSigs.isNullOrEmpty() && archiveSigs == installedSigs
    }
}

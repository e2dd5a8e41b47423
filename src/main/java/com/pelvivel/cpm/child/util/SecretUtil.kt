/*
 * Derives a date-based access code from the MD5 of today's date, assembles a diagnostics text for
 * a debug screen, and installs a hidden tap gesture that opens SecretActivity. secretInfo reads
 * stored settings, MDM and permission state, device details and GuardService status, then joins
 * them into titled sections whose headers are coloured with the highlight colour. The click
 * listener keeps its own tap count, so the gesture is counted separately for each view it is set
 * on.
 */
package com.pelvivel.cpm.child.util

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.text.toSpannable
import androidx.fragment.app.FragmentActivity
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.service.GuardService
import com.pelvivel.cpm.child.ui.bind.DeviceExtra
import com.pelvivel.cpm.child.ui.debug.SecretActivity
import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper
import com.pelvivel.cpm.child.ui.settings.permissionSetting
import com.quatatec.babycare.device.DeviceUtil
import com.quatatec.plus.statistic.app.AppColors
import com.quatatec.plus.statistic.config.SwitchConfig
import com.quatatec.plus.statistic.extensions.setForegroundColorSpan
import com.quatatec.plus.statistic.lifecycle.PackageUtils
import com.quatatec.plus.statistic.system.DebugLog
import com.quatatec.plus.statistic.dateutil.currentTime
import com.quatatec.plus.statistic.dateutil.formatMillis
import com.quatatec.plus.statistic.digest.Md5Hasher

object SecretUtil {
    private const val TAG = "SecretUtil"

    /**
     * Formats the current time as yyyyMMdd, an eight-digit day string, so the returned code stays
     * the same for a whole day and changes when the date changes.
     */
    fun secretCode(): String {
        return secretCode(formatMillis(currentTime(), "yyyyMMdd"))
    }

    // The secret code is the first six characters of the MD5 of the date
    fun secretCode(date: String): String {
        val md5 = Md5Hasher.md5(date)
        val secretCode = md5.substring(0, 6)
        // Only the input date is logged, so the code itself does not appear in the debug log.
        DebugLog.debug(TAG, "date = $date")
        return secretCode
    }

    /**
     * Suspends only because UserFlow.flowStatus is called; every other value is read directly, and
     * the result is one multi-line text with a header line before each group of key = value lines.
     */
    suspend fun secretInfo(activity: FragmentActivity): CharSequence {
        val versionName = PackageUtils.getVersionName(activity)
        val versionCode = PackageUtils.getVersionCode(activity)
        val bbid = spMain.id
        val userStatus = UserFlow.flowStatus(activity)
        val agreeUserProtocol = spMain.agreeUserProtocol
        val bbtoken = spMain.token
        val isMdmSupported = mdmFactory().isMdmSupported()         // mdm 是否支持
        // The && short-circuits, so isMdmActive is only queried when MDM is reported as supported;
        // otherwise this is false.
        val isMDMActive = mdmFactory().isMdmSupported() && mdmFactory().isMdmActive()
        val isAllPermissionAllowed =
            permissionSetting().isSet(activity)      //权限是否允许
        val completeShowed = spMain.completeShowed
        val reportSetCompleteFailed = spMain.reportSetCompleteFailed
        // The lock start and end are stored as millisecond values and rendered with formatMillis'
        // default pattern for display.
        val tempLockStart = formatMillis(spMain.tempLockStart)
        val tempLockEnd = formatMillis(spMain.tempLockEnd)
        val bindSuccessTime = SwitchConfig.bindSuccessTime()
        val setSuccessTime = spMain.setSuccessTime
        val installNewNotice = spMain.installNewNotice
        val deviceExtra = DeviceExtra.create()
        val model = Build.MODEL
        val deviceId = spMain.deviceId
        val oaid = DeviceUtil.getOAID(activity)

        val titleVersion = "版本信息:"
        val titleUser = "用户信息:"
        val titleDevice = "设备信息:"
        val titleService = "服务信息:"
        val titleData = "数据信息:"
        val titlePermission = "设置失败的权限项:"

        // GuardService.isRunning() is read once for each status line, so each line shows the state
        // at that moment.
        val guardService = if (GuardService.isRunning()) "运行中" else "已停止"
        val reportService = if (GuardService.isRunning()) "运行中" else "已停止"
        val antiPackage = spGuard().getAntiPackage()
        val childConfig = spGuard().getString("key_child_config", null)
        // Its result is interpolated into the last section as-is.
        val failedPermissions =
            SpecialPermissionHelper.dumpFailedPermissions(activity)
        // trimIndent drops the blank first and last lines and strips the common leading indent,
        // leaving the section lines flush left. Each header string is then passed to
        // setForegroundColorSpan together with the highlight colour, and the calls are chained on
        // the spannable.
        return (
            """
            $titleVersion
            versionName = $versionName
            versionCode = $versionCode
            
            $titleUser
            id = $bbid
            status = $userStatus
            agreeUserProtocol = $agreeUserProtocol
            token = $bbtoken
            isMdmSupported = $isMdmSupported
            isMDMActive = $isMDMActive
            isAllPermissionAllowed = $isAllPermissionAllowed
            completeShowed = $completeShowed
            reportSetCompleteFailed = $reportSetCompleteFailed
            tempLockStart = $tempLockStart
            tempLockEnd = $tempLockEnd
            bindSuccessTime = $bindSuccessTime
            setSuccessTime = $setSuccessTime
            installNewNotice = $installNewNotice
            
            $titleDevice
            deviceId = $deviceId
            brand = ${deviceExtra.brand}
            model = $model
            android_version = ${deviceExtra.android_version}
            os_version = ${deviceExtra.os_version}
            support_anti = ${deviceExtra.support_anti}
            oaid = $oaid
            
            $titleService
            防沉迷服务 = $guardService
            上报服务 = $reportService
            
            $titleData
            antiPackage = $antiPackage
            childConfig = $childConfig
            
            $titlePermission
            $failedPermissions
            
        """
            ).trimIndent().toSpannable()
            .setForegroundColorSpan(titleVersion, AppColors.highlight())
            .setForegroundColorSpan(titleUser, AppColors.highlight())
            .setForegroundColorSpan(titleDevice, AppColors.highlight())
            .setForegroundColorSpan(titleService, AppColors.highlight())
            .setForegroundColorSpan(titleData, AppColors.highlight())
            .setForegroundColorSpan(titlePermission, AppColors.highlight())
    }

    // Opens the secret page after seven clicks on the view
    fun setSecretClick(v: View) {
        // Each call installs a fresh listener starting at zero, replacing any click listener
        // already set on the view.
        v.setOnClickListener(SecretClickListener(0))
    }

    /**
     * The count lives only in this instance and has no time limit, so the seven taps need not be
     * quick or back to back.
     */
    private class SecretClickListener(private var count: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            count++
            if (count >= 7) {
                count = 0
                // The intent is started from the view's own context.
                v.context.startActivity(
                    Intent(
                        v.context,
                        SecretActivity::class.java
                    )
                )
            }
        }
    }
}

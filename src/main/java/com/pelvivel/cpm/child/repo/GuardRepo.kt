/*
 * Decides whether an app package on the child device should be put to sleep, limited or warned
 * about. It combines a restricted-package list and a child config fetched from the server with a
 * temporary lock kept in shared preferences. Creating the object starts fetchConfig, which loads
 * both in the background and falls back to saved copies when a request fails. Until that finishes,
 * the list is empty and the config is ChildConfigBean.empty(). A changed list is announced through
 * a local broadcast posted to the main handler.
 */
package com.pelvivel.cpm.child.repo

import android.content.Intent
import android.content.pm.PackageManager
import android.text.SpannableString
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelvivel.cpm.child.api.AntiPackageParam
import com.pelvivel.cpm.child.api.ChildConfigBean
import com.pelvivel.cpm.child.api.ChildConfigParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.util.getAntiPackage
import com.pelvivel.cpm.child.util.getChildConfig
import com.pelvivel.cpm.child.util.id
import com.pelvivel.cpm.child.util.installNewNotice
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.tempLockEnd
import com.pelvivel.cpm.child.util.tempLockStart
import com.pelvivel.cpm.child.util.setAntiPackage
import com.pelvivel.cpm.child.util.setChildConfig
import com.pelvivel.cpm.child.util.spGuard
import com.quatatec.plus.statistic.buildconfig.ContextHolder
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.dateutil.currentTime
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.extensions.longValueOrZero
import com.quatatec.plus.statistic.extensions.setForegroundColorSpan
import com.quatatec.plus.statistic.extensions.valueOrDefault
import com.quatatec.plus.statistic.handler.MainHandler
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GuardRepo {
    private const val MINUTE_COUNT = 5 // 提醒时间（分钟）
    /**
     * 5 * 60 * 1000 = 300,000 ms. This sets how close to the limit time a warning starts, and the
     * minimum gap between two notices for one package.
     */
    private const val WARNING_TIME: Long = MINUTE_COUNT * 60 * 1000L // 提醒时间
    // 支持MDM或特定厂商机型时才可守护
    val isGuardAvailable by lazy {
        (mdmFactory().isMdmSupported()) || DeviceInfo.isOppo() || DeviceInfo.isVivo() || DeviceInfo.isXiaomiOrMeitu() || DeviceInfo.isHuawei() || DeviceInfo.isHonor()
    }
    // 每次更新通知改变广播
    private var antiPackage: List<String> = listOf()
        set(value) {
            // Only a changed list sends the broadcast. Kotlin list equality compares elements, so
            // assigning an equal list sends nothing.
            if (field != value) {
                field = value // 赋值后发送配置更新广播
                // The setter runs in fetchConfig's coroutine, which is off the main thread.
                // Posting makes the broadcast go out on the main thread.
                MainHandler.post {
                    LocalBroadcastManager.getInstance(ContextHolder.instance).sendBroadcast(
                        Intent("local_app_conf_update")
                    )
                }
            }
        }
    /**
     * canSleep never puts these packages to sleep, even inside sleep time.
     */
    private val excludedPackages = listOf("com.android.incallui") // 休眠时段仍可使用的App 电话
    private val pm: PackageManager
        get() = ContextHolder.instance.packageManager
    private var childConfig: ChildConfigBean = ChildConfigBean.empty()

    init {
        fetchConfig()
    }

    private fun isNotExcluded(pkg: String) = !excludedPackages.contains(pkg)
    // 云端设置的休眠时间
    private fun isNowSleepTime() = childConfig.inSleepTime()
    // 预警显示记录
    private val noticedMap = mutableMapOf<String, Long>()
    // 临时锁开始时间，同步保存在SP中
    private var tempLockStart = spMain.tempLockStart
    // 临时锁结束时间，同步保存在SP中
    private var tempLockEnd = spMain.tempLockEnd

    fun fetchConfig() {
        GlobalScope.launch {
            // Both loads run one after the other on IO, the list first. The config keeps its old
            // value until the second load returns.
            antiPackage = withContext(Dispatchers.IO) { loadAntiPackage() }
            childConfig = withContext(Dispatchers.IO) { fetchChildConfig() }
            //保存是否开启安装app提醒
            spMain.installNewNotice = childConfig.remind_parent?.install_new.booleanValueOrFalse()
        }
    }

    fun canSleep(pkg: String) = isNowSleepTime() && isNotExcluded(pkg)

    fun isTempLockOn(): Boolean {
        val currentTime = currentTime()
        // Both bounds are inclusive. After clearTempLock both are 0, so any later positive time
        // reads as unlocked.
        return (tempLockStart <= currentTime) && (tempLockEnd >= currentTime)
    }

    fun tempLockRemainDuration(): Long {
        val currentTime = currentTime()
        // For example, an end of 10,000 and a current time of 7,000 give 3,000. At or past the end
        // the result is 0. The start time is not checked here.
        return if (currentTime < tempLockEnd) tempLockEnd - currentTime
        else 0
    }

    fun saveTempLock(lockDuration: Long) {
        DebugLog.debug("tag_temp_lock", "saveTempLock")
        tempLockStart = currentTime()
        tempLockEnd = currentTime() + lockDuration
        // The fields are read from spMain when the object is created, so saving them here keeps
        // the lock across a process restart.
        spMain.tempLockStart = tempLockStart
        spMain.tempLockEnd = tempLockEnd
    }

    fun clearTempLock() {
        DebugLog.debug("tag_temp_lock", "clearTempLock")
        tempLockStart = 0
        tempLockEnd = 0
        spMain.tempLockStart = tempLockStart
        spMain.tempLockEnd = tempLockEnd
    }

    fun isLimit(pkg: String) = //限制使用
        antiPackage.contains(pkg) && childConfig.inLimitTime()

    /**
     * This is like isLimit, but the config checks whether the limit time is within the 300,000 ms
     * warning window.
     */
    fun isCloseLimitTime(pkg: String) =
        antiPackage.contains(pkg) && childConfig.isCloseLimitTime(WARNING_TIME)

    // 是否通知
    fun shouldShowCloseLimitTimeNotice(pkg: String): Boolean { // 提醒通知
        // A package never noticed reads as 0, so its first near-limit check passes the gap test.
        val lastNoticeTime = noticedMap[pkg].longValueOrZero()
        val currentTime = currentTime()
        // Suppose a notice was shown at 1,000,000 ms. A check at 1,200,000 has a gap of 200,000,
        // which is not above 300,000, so it returns false. At 1,400,000 it returns true and
        // records the new time. The map lives only in memory.
        return if (isCloseLimitTime(pkg) && currentTime - lastNoticeTime > WARNING_TIME) {
            noticedMap[pkg] = currentTime
            true
        } else {
            false
        }
    }

    private suspend fun loadAntiPackage(): List<String> {
        // 获取受限应用列表
        return try {
            (getChildApi().getAntiPackageList(
                AntiPackageParam(
                    spMain.id
                )
            ).data ?: listOf()).also {
                // 保存下载结果
                spGuard().setAntiPackage(it)
            }
        } catch (e: Exception) {
            // Any exception falls back to the list last saved in spGuard. A successful response
            // with null data is saved as an empty list.
            e.printStackTrace()
            // 请求失败取旧数据
            spGuard().getAntiPackage()
        }
    }

    //获取孩子配置
    private suspend fun fetchChildConfig(): ChildConfigBean {
        return try {
            val data = getChildApi().getChildConfig(ChildConfigParam(spMain.id)).data
            // Null data becomes an empty config, and that empty config overwrites the saved copy.
            data.valueOrDefault(ChildConfigBean.empty()).also {
                spGuard().setChildConfig(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 请求失败取旧数据
            spGuard().getChildConfig()
        }
    }

    fun noticeMsg(pkg: String): CharSequence {
        // For a package that is not installed, getApplicationInfo throws NameNotFoundException,
        // and this method does not catch it.
        val app = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
        return noticeMsgByAppLabel(pm.getApplicationLabel(app).toString())
    }
    fun noticeMsgByAppLabel(label: String): CharSequence {
        // Only the label text inside the message gets the foreground colour span.
        return SpannableString.valueOf("再过一会，$label" + "就不能再使用了，请注意使用时间哦").setForegroundColorSpan(label, 0xFFFFBD43.toInt())
    }
}

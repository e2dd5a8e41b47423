/*
 * Keeps one in-memory config, refreshed by fetchConfigSync and used by every helper below. A
 * successful request caches its result, and a failed request loads that cache instead. The
 * frequency helpers turn report_frequency values into milliseconds. Until the first fetch, config
 * holds CommonConfigBean.defaultConfig().
 */
package com.pelvivel.cpm.child.repo

import com.pelvivel.cpm.child.api.CommonConfigBean
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.util.readCachedConfig
import com.pelvivel.cpm.child.util.readParentOnline
import com.pelvivel.cpm.child.util.spGuard
import com.pelvivel.cpm.child.util.writeCachedConfig
import com.pelvivel.cpm.child.util.writeParentOnline
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.extensions.valueOrDefault

/**
 * description:保存配置，例如上报频率等
 */
object ConfigRepo {
    const val DEFAULT_ONLINE_FREQUENCY = 120
    const val DEFAULT_OFFLINE_FREQUENCY = 1800
    const val DEFAULT_HEARTBEAT = 7
    const val DEFAULT_REALTIME_LOCATE_FREQUENCY = 10
    private val ignoreList = listOf("com.babycare.parent", "com.babycare.child")
    /**
     * This is reassigned by every fetchConfigSync call, so the helpers' results change as soon as
     * a fetch finishes.
     */
    var config: CommonConfigBean = CommonConfigBean.defaultConfig()
    /**
     * Nothing is kept in memory. Each read and write goes through spGuard storage, so
     * reportFrequency always uses the stored value.
     */
    var isParentOnLine: Boolean
        get() = spGuard().readParentOnline()
        set(isOnLine) {
            spGuard().writeParentOnline(isOnLine)
        }

    /**
     * 优先请求网络上的数，如果请求失败，则使用本地缓存
     */
    suspend fun fetchConfigSync(): CommonConfigBean {
        // Any exception here falls back to the cached copy, not only network errors.
        val commonConfig = try {
            getChildApi().getCommonConfig().data.valueOrDefault(CommonConfigBean.defaultConfig())
                .also { spGuard().writeCachedConfig(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            spGuard().readCachedConfig()
        }
        // This runs on both paths, so a failed request replaces the current config with the cached
        // one.
        config = commonConfig
        return commonConfig
    }

    private fun offlineFrequency() =
        config.report_frequency?.efficacy.valueOrDefault(DEFAULT_OFFLINE_FREQUENCY).toLong() * 1000L

    /**
     * For example, an effective value of 120 gives 120 × 1000 = 120000 ms.
     */
    private fun onlineFrequency() =
        config.report_frequency?.effective.valueOrDefault(DEFAULT_ONLINE_FREQUENCY).toLong() * 1000L

    fun reportFrequency() = if (isParentOnLine) onlineFrequency() else offlineFrequency()

    /**
     * 上报保活数据的频率
     */
    fun heartbeatFrequency() =
        config.report_frequency?.heartbeat.valueOrDefault(DEFAULT_HEARTBEAT).toLong() * 1000L

    /**
     * A null list and an empty list both fall back to the built-in ignoreList.
     */
    fun reportIgnoreList(): List<String> =
        (config.app_white_packages ?: emptyList()).let {
            if (it.isNotEmpty()) it
            else ignoreList
        }

    fun ignoreReport(pkg: String) = reportIgnoreList().contains(pkg)

    fun isInviteCodeEnable() = config.func_switch?.code_login_entry.booleanValueOrFalse()
}

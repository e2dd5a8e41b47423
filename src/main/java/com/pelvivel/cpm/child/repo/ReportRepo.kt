/*
 * Keeps a JSON list of pending report items in the guard preferences and uploads it as one batch.
 * write and reportAppIntercept append to it. uploadSync sends a snapshot, and on success removes
 * exactly that many items from the front, so items appended during the request survive. The list
 * helpers synchronize on this object, and uploadSync takes the same lock for its removal.
 */
package com.pelvivel.cpm.child.repo

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.pelvivel.cpm.child.api.ReportItem
import com.pelvivel.cpm.child.api.ReportParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.util.spGuard
import com.quatatec.plus.statistic.buildconfig.ContextHolder
import com.quatatec.plus.statistic.dateutil.MILLIS_PER_DAY
import com.quatatec.plus.statistic.dateutil.currentTime
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 使用上报：先写入本地待上报列表，再上传，上传成功的从列表删除
 */
@OptIn(DelicateCoroutinesApi::class)
object ReportRepo {
    private const val TAG = "tag_report"
    private const val KEY_REPORT = "key_report"

    /**
     * A missing key or a null parse gives an empty list.
     */
    @Synchronized
    private fun pending(): List<ReportItem> =
        spGuard().getString(KEY_REPORT, null)?.let { Gson().fromJson(it, Array<ReportItem>::class.java)?.toList() }.orEmpty()

    @Synchronized
    private fun save(items: List<ReportItem>) = spGuard().edit { putString(KEY_REPORT, Gson().toJson(items)) }

    /**
     * Read and write happen under one lock, so two appends at once cannot drop each other's items.
     */
    @Synchronized
    private fun add(items: List<ReportItem>) = save(pending() + items)

    // 记录今天各应用的前台使用时长，忽略名单内的不记
    fun write(tag: String) {
        val usm = ContextHolder.instance.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = currentTime()
        // Queries the last 24 hours in daily buckets. Each call appends a new set of usage items,
        // and earlier ones stay until an upload removes them.
        val items = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - MILLIS_PER_DAY, now).orEmpty()
            .filter { it.totalTimeInForeground > 0 && !ConfigRepo.ignoreReport(it.packageName) }
            .map { ReportItem("usage", it.packageName, it.totalTimeInForeground, it.lastTimeUsed) }
        DebugLog.debug(TAG, "write, tag = $tag, size = ${items.size}")
        add(items)
    }

    // 受限应用被拦截
    fun reportAppIntercept(pkg: String) {
        // Duration 0 marks a single intercept. It is queued before the upload, so a failed upload
        // keeps it for the next try.
        add(listOf(ReportItem("intercept", pkg, 0, currentTime())))
        upload("intercept")
    }

    /**
     * Runs on GlobalScope with IO, so the upload carries on after the caller is gone; callers here
     * ignore the returned Job.
     */
    fun upload(tag: String) = GlobalScope.launch(Dispatchers.IO) { uploadSync(tag) }

    suspend fun uploadSync(tag: String): Boolean {
        val items = pending()
        // An empty queue counts as success without sending a request.
        if (items.isEmpty()) return true
        val ok = try {
            // Only an explicit ok = true counts; a null field or any exception leaves the queue as
            // it is.
            getChildApi().report(ReportParam(tag, items)).data?.ok == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        DebugLog.debug(TAG, "upload, tag = $tag, ok = $ok")
        // 上传期间新写入的保留
        if (ok) synchronized(this) { save(pending().drop(items.size)) }
        return ok
    }
}

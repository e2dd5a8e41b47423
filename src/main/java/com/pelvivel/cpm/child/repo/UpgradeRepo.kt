/*
 * Checks the server for a newer build of this app and downloads its apk into the cache download
 * directory. checkUpgrade asks the child API for the latest versions. It picks the enterprise
 * entry when MDM is enabled and the default entry otherwise, and keeps it only if it beats the
 * installed version code. downloadApkSync turns an okdownload callback into a suspend call, with
 * DownloadEndListener resuming it with the file or null. Both public methods catch every Throwable
 * and return null.
 */
package com.pelvivel.cpm.child.repo

import com.pelvivel.cpm.child.api.ApkBean
import com.pelvivel.cpm.child.api.AppVersionLastBean
import com.pelvivel.cpm.child.api.AppVersionLastParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.mdm.isMdmEnabled
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.quatatec.plus.statistic.digest.Md5Hasher
import com.quatatec.plus.statistic.buildconfig.ContextHolder
import com.quatatec.plus.statistic.download.BaseDownloadListener
import com.quatatec.plus.statistic.extensions.toLongOrZero
import com.quatatec.plus.statistic.lifecycle.PackageUtils
import com.quatatec.plus.statistic.system.CacheDirUtils
import com.quatatec.plus.statistic.system.DebugLog
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class UpgradeRepo {

    companion object {
        private const val TAG = "tag_upgrade"
    }

    suspend fun checkUpgrade(): ApkBean? {
        return try {
            val param = AppVersionLastParam(ContextHolder.instance.packageName)
            var data: AppVersionLastBean? = null
            // A failed request is only logged, so data stays null and checkVersion receives a null
            // bean.
            try {
                val result = getChildApi().getLatestAppVersion(param)
                data = result.data
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            DebugLog.debug(TAG, "checkUpgrade, data = $data")
            if (!mdmFactory().isMdmEnabled) {
                checkVersion(data?.default)
            } else {
                checkVersion(data?.enterprise)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    }

    // Only a newer version with a download url counts as an upgrade
    private fun checkVersion(bean: ApkBean?): ApkBean? {
        val version = PackageUtils.getVersionCode(ContextHolder.instance)
        // With installed version code 120, a bean whose version_code gives 121 and whose url is
        // set is returned, while 120 or an empty url gives null.
        return if (bean?.version_code.toLongOrZero() > version && !bean?.url.isNullOrEmpty()) {
            bean
        } else {
            null
        }
    }

    suspend fun downloadApkSync(url: String): File? {
        return try {
            suspendCancellableCoroutine<File?> { continuation ->
                val fileName = Md5Hasher.md5(url) + ".apk"
                val file = File(CacheDirUtils.getDownloadDir(ContextHolder.instance), fileName)

                if (file.exists() && file.isFile) {
                    DebugLog.debug(TAG, "已经存在下载好的apk，$file")
                    continuation.resume(file)
                } else {
                    DebugLog.debug(TAG, "开始下载apk, url = $url")
                    // This uses one connection and progress callbacks at least 30 ms apart, and it
                    // is not skipped as already completed.
                    val downloadTask = DownloadTask.Builder(url, file).setConnectionCount(1).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build()
                    val listener = DownloadEndListener(continuation, file)

                    // This is registered before enqueue, so cancelling the calling coroutine also
                    // cancels the running download task.
                    continuation.invokeOnCancellation {
                        downloadTask.cancel()
                    }
                    downloadTask.enqueue(listener)
                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    class DownloadEndListener(
        private val continuation: CancellableContinuation<File?>,
        private val file: File
    ) : BaseDownloadListener() {
        override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
            super.taskEnd(task, cause, e)
            when (cause) {
                EndCause.COMPLETED -> {
                    continuation.resume(file)
                }
                else -> {
                    // A failed or cancelled download leaves a partial file, which must not pass
                    // for a finished apk next time (a busy file belongs to another download)
                    if (cause != EndCause.FILE_BUSY && cause != EndCause.SAME_TASK_BUSY) file.delete()
                    // Null tells downloadApkSync's caller that the download did not finish.
                    continuation.resume(null)
                }
            }
        }
    }
}

/*
 * Publishes a temporary screen-lock message and saves the lock for lockDuration through GuardRepo
 * only once the reply reports ok.
 */
package com.pelvivel.cpm.child.service

import com.pelvivel.cpm.child.api.PublishMessageParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.repo.GuardRepo
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.system.DebugLog

suspend fun tempLockScreen(lockDuration: Long) {
    val baseResponse = try {
        getChildApi().publishMessage(PublishMessageParam.tempLockScreen())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
    val ok = baseResponse?.data?.ok.booleanValueOrFalse()
    DebugLog.debug("tag_temp_lock", "tempLockScreen, publishMessage = $ok")

    // self
    if (ok) {
        // Runs only after a confirmed publish, so a failed or non-ok call saves no temporary lock.
        GuardRepo.saveTempLock(lockDuration)
    }
}

/*
 * Counterpart of the temporary lock: publishes an unlock message and clears the saved temporary
 * lock only when the reply's ok flag is true.
 */
package com.pelvivel.cpm.child.service

import com.pelvivel.cpm.child.api.PublishMessageParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.repo.GuardRepo
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.system.DebugLog

suspend fun tempUnLockScreen() {
    val baseResponse = try {
        getChildApi().publishMessage(PublishMessageParam.tempUnLockScreen())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
    val ok = baseResponse?.data?.ok.booleanValueOrFalse()
    DebugLog.debug("tag_temp_lock", "tempUnLockScreen, publishMessage = $ok")

    // self
    if (ok) {
        // Skipped on an exception or a non-ok reply, so any earlier temporary lock stays saved in
        // GuardRepo.
        GuardRepo.clearTempLock()
    }
}

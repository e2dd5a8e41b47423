/*
 * Asks the server through publishMessage to close desktop mode, and only when the reply reports ok
 * marks desktop mode closed and finishes all activities.
 */
package com.pelvivel.cpm.child.service

import com.pelvivel.cpm.child.api.PublishMessageParam
import com.pelvivel.cpm.child.api.getChildApi
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import com.quatatec.plus.statistic.system.DebugLog

suspend fun closeDesktopMode() {
    val baseResponse = try {
        getChildApi().publishMessage(PublishMessageParam.closeDesktopMode())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
    val ok = baseResponse?.data?.ok.booleanValueOrFalse()
    DebugLog.debug("tag_desktop_mode", "closeDesktopMode, publishMessage = $ok")

    // self close
    if (ok) {
        DesktopModeStore.setDesktopModeOpen(false)
        ActivityUtils.finishAllActivities()
    }
}

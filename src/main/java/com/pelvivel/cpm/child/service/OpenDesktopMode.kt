/*
 * Publishes an open-desktop-mode message, and when the reply reports ok, records desktop mode as
 * open and sends the given GuardService back to the home screen.
 */
package com.pelvivel.cpm.child.service

import com.pelvivel.cpm.child.api.PublishMessageParam
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.util.LauncherUtil
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.quatatec.plus.statistic.extensions.booleanValueOrFalse
import com.quatatec.plus.statistic.system.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openDesktopMode(service: GuardService) {
    val baseResponse = try {
        getChildApi().publishMessage(PublishMessageParam.openDesktopMode())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
    val ok = baseResponse?.data?.ok.booleanValueOrFalse()
    DebugLog.debug("tag_desktop_mode", "openDesktopMode, publishMessage = $ok")

    // self open
    if (ok) {
        // Both steps run on the main dispatcher, with the store flag set before the home
        // navigation.
        withContext(Dispatchers.Main) {
            DesktopModeStore.setDesktopModeOpen(true)
            LauncherUtil.backToHome(service, "openDesktopMode")
        }
    }
}

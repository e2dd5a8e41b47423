/*
 * Checks that commands a parent sends through the stub server reach a running GuardService by
 * push: lock, unlock, desktop mode on and off, and unbind. The child is bound and registered with
 * push before the service is created, each effect is awaited with waitFor, and the service and
 * push connection are shut down at the end.
 */
package com.pelvivel.cpm.child.service

import android.os.Looper
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.repo.GuardRepo
import com.android.launcher3.Launcher
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.pelvivel.cpm.child.util.PushUtils
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.quatatec.xpush.XPush
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuardServiceTest {

    /**
     * Tries cond up to 1500 times, idling the main looper and sleeping 20 ms between tries, about
     * 30 s, then decides on one last check.
     */
    private fun waitFor(cond: () -> Boolean): Boolean {
        repeat(1500) {
            if (cond()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return cond()
    }

    @Test
    fun parentLockUnlockDesktopModeAndUnbindReachTheRunningService() {
        // Clears any lock left by other tests, so the first wait sees a real change.
        GuardRepo.clearTempLock()
        val id = TestServer.bindChild()
        // A non-empty token, which unbind is expected to empty.
        spMain.edit().putString("token", "t").commit()
        // Alias and tags use the id from binding, so the parent's pushes reach this device.
        assertTrue(runBlocking { PushUtils.setAliasAndTags(id) })
        val service = Robolectric.buildService(GuardService::class.java).create()
        assertTrue(GuardService.isRunning())
        TestServer.parent("lock?minutes=10")
        assertTrue(waitFor { GuardRepo.isTempLockOn() })
        TestServer.parent("unlock")
        assertTrue(waitFor { !GuardRepo.isTempLockOn() })
        TestServer.parent("desktop?on=true")
        assertTrue(waitFor { DesktopModeStore.isDesktopModeOpen() })
        // Turning desktop mode on also starts Launcher.
        assertEquals(Launcher::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        TestServer.parent("desktop?on=false")
        assertTrue(waitFor { !DesktopModeStore.isDesktopModeOpen() })
        TestServer.parent("unbind")
        assertTrue(waitFor { spMain.token.isEmpty() })
        service.destroy()
        XPush.disConnect()
    }
}

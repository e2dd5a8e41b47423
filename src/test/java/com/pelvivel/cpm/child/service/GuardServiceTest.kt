package com.pelvivel.cpm.child.service

import android.os.Looper
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.util.PushUtils
import com.quatatec.xpush.XPush
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuardServiceTest {

    private fun waitFor(cond: () -> Boolean): Boolean {
        repeat(1500) {
            if (cond()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return cond()
    }

    @Test
    fun parentLockAndUnlockReachTheRunningService() {
        GuardRepo.clearTempLock()
        val id = TestServer.bindChild()
        assertTrue(runBlocking { PushUtils.setAliasAndTags(id) })
        val service = Robolectric.buildService(GuardService::class.java).create()
        assertTrue(GuardService.isRunning())
        TestServer.parent("lock?minutes=10")
        assertTrue(waitFor { GuardRepo.isTempLockOn() })
        TestServer.parent("unlock")
        assertTrue(waitFor { !GuardRepo.isTempLockOn() })
        service.destroy()
        XPush.disConnect()
    }
}

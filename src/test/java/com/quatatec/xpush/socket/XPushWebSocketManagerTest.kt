/*
 * Exercises XPushWebSocketManager's reconnect rule against TestServer. A connect made before the
 * device is registered is refused, and after registration a lock sent from the parent side must
 * still reach the listener. After XPush.disConnect an unlock must not arrive within 7 s. A
 * registered listener records every pushed event name in events.
 */
package com.quatatec.xpush.socket

import android.os.Looper
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.util.PushUtils
import com.quatatec.xpush.XPush
import com.quatatec.xpush.models.XPushRes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XPushWebSocketManagerTest {
    private val events = mutableListOf<String?>()

    // idles the main looper until cond holds or ms pass
    private fun waitFor(ms: Long, cond: () -> Boolean): Boolean {
        // Idles the looper and sleeps 20 ms per round. It returns cond() once more at the end, so
        // true means the condition held when the wait stopped.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return cond()
    }

    @Test
    fun reconnectsAfterAFailureButNotAfterDisconnect() {
        val id = TestServer.bindChild()
        PushUtils.init()
        XPush.registerPushEventListener(object : XPush.OnPushEventListener {
            override fun onPushEvent(pushRes: XPushRes) {
                events += pushRes.event
            }
        })
        // no device registered yet: the server refuses the handshake
        XPushWebSocketManager.connect()
        // Gives the refused connect a second to fail before the device is registered.
        Thread.sleep(1000)
        // The lock is sent only after the alias registration with the bound child's id has
        // returned true.
        assertTrue(runBlocking { PushUtils.setAliasAndTags(id) })
        TestServer.parent("lock?minutes=1")
        // Allows up to 8 s for the manager to retry the refused connection and deliver the lock
        // event.
        assertTrue(waitFor(8000) { "temp_lock_screen" in events })

        XPush.disConnect()
        TestServer.parent("unlock")
        // Waits the full 7 s. The unlock event must never arrive once the connection was closed on
        // purpose.
        assertFalse(waitFor(7000) { "temp_unlock_screen" in events })
    }
}

/*
 * Checks the time rules of ChildConfigBean at their edges, then GuardRepo against the stub server:
 * the listed app is limited inside the limit window, sleep time spares calls, and a temporary lock
 * is kept only when the server accepts it. Server tests bind a child first so requests carry its
 * token.
 */
package com.pelvivel.cpm.child.repo

import android.os.Looper
import com.pelvivel.cpm.child.api.ChildConfigBean
import com.pelvivel.cpm.child.api.ChildConfigBean.TimeRange
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.service.tempLockScreen
import com.pelvivel.cpm.child.service.tempUnLockScreen
import com.quatatec.plus.statistic.http.HttpHeaders
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GuardRepoTest {

    /**
     * Today's date at h:m:00 in the default time zone, in milliseconds.
     */
    private fun at(h: Int, m: Int) =
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0) }.timeInMillis

    @Test
    fun limitSleepAndNoticeTimesAtBounds() {
        val c = ChildConfigBean(TimeRange("22:00", "07:00"), listOf(TimeRange("08:00", "12:00")), null)
        // Start minute inside, end minute outside: 08:00 and 11:59 are in, 07:59 and 12:00 are
        // out.
        assertEquals(listOf(false, true, true, false), listOf(at(7, 59), at(8, 0), at(11, 59), at(12, 0)).map { c.inLimitTime(it) })
        // Sleep 22:00–07:00 crosses midnight: 22:00 and 06:59 are in, 21:59 and 07:00 are out.
        assertEquals(listOf(false, true, true, false), listOf(at(21, 59), at(22, 0), at(6, 59), at(7, 0)).map { c.inSleepTime(it) })
        // With 5 minutes' warning before 08:00, 07:55 is true, while 07:54 and 08:00 itself are
        // false.
        assertEquals(listOf(false, true, false), listOf(at(7, 54), at(7, 55), at(8, 0)).map { c.isCloseLimitTime(5 * 60_000L, it) })
        assertFalse(ChildConfigBean.empty().inLimitTime() || ChildConfigBean.empty().inSleepTime())
    }

    @Test
    fun serverConfigLimitsListedAppsAndSleepSparesCalls() {
        TestServer.bindChild()
        val hm = SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        // From an hour ago to an hour ahead, as "HH:mm-HH:mm".
        val range = hm.format(Date(now - 3_600_000)) + "-" + hm.format(Date(now + 3_600_000))
        TestServer.parent("config?packages=com.game&limit=$range&sleep=$range")
        GuardRepo.fetchConfig()
        // Up to 501 rounds of idling the looper and sleeping 20 ms until the config arrives; once
        // the limit shows, the remaining rounds do nothing.
        for (i in 0..500) if (!GuardRepo.isLimit("com.game")) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(GuardRepo.isLimit("com.game"))
        assertFalse(GuardRepo.isLimit("com.other"))
        assertTrue(GuardRepo.canSleep("com.other"))
        assertFalse(GuardRepo.canSleep("com.android.incallui"))
        // Empties the stub's config so later tests start without limits.
        TestServer.parent("config?packages=&limit=&sleep=")
    }

    @Test
    fun tempLockSavedOnlyWhenServerConfirms() = runBlocking<Unit> {
        TestServer.bindChild()
        tempLockScreen(60_000L)
        assertTrue(GuardRepo.isTempLockOn())
        // The stub's state confirms that the lock reached the server.
        assertTrue(TestServer.parent("state").contains("\"temp_lock\":true"))
        tempUnLockScreen()
        assertFalse(GuardRepo.isTempLockOn())

        // With a token the server does not know, the lock call is refused and nothing is saved.
        HttpHeaders.addHeader("Authorization", "not-bound")
        tempLockScreen(60_000L)
        assertFalse(GuardRepo.isTempLockOn())
        // A negative duration stores no lock and leaves 0 remaining.
        GuardRepo.saveTempLock(-1L)
        assertFalse(GuardRepo.isTempLockOn())
        assertEquals(0L, GuardRepo.tempLockRemainDuration())
    }
}

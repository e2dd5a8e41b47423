/*
 * Drives the first-run path under Robolectric: the manifest's launcher activity is started, then
 * the agreement screen is checked for its tick-then-agree rule and its leave button. The tests
 * expect agreement not yet given when they begin, and they read which activity was started through
 * nextStarted rather than from the activity under test.
 */
package com.pelvivel.cpm.child

import android.app.Activity
import android.os.Looper
import android.view.View
import com.pelvivel.cpm.child.ui.bind.BindParentActivity
import com.pelvivel.cpm.child.ui.protocol.AgreementActivity
import com.quatatec.plus.statistic.agreement.AgreementManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper first so starts posted there are recorded; returns null when nothing
     * was started.
     */
    private fun nextStarted(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun launcherOpensAgreementOnFreshInstall() {
        assertTrue(app is ChildApplication)
        // The launch intent comes from the manifest's MAIN/LAUNCHER filter; !! fails the test if
        // there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(cls, launch).setup()
        // On a fresh install the launcher activity is expected to pass straight on to the
        // agreement screen.
        assertEquals(AgreementActivity::class.java.name, nextStarted())
    }

    @Test
    fun agreeingNeedsTheTickThenOpensBindPage() {
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        val agree = activity.findViewById<View>(R.id.tvRight)!!
        // First click without the tick: agreement must stay unset and tvTips must become visible.
        agree.performClick()
        assertFalse(AgreementManager.isAgreed())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvTips)!!.visibility)

        // Ticking icAgree and clicking agree again records agreement and opens the bind page.
        activity.findViewById<View>(R.id.icAgree)!!.performClick()
        agree.performClick()
        assertTrue(AgreementManager.isAgreed())
        assertEquals(BindParentActivity::class.java.name, nextStarted())
    }

    @Test
    fun disagreeingLeaves() {
        val activity = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // tvLeft finishes the activity without recording agreement.
        activity.findViewById<View>(R.id.tvLeft)!!.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AgreementManager.isAgreed())
    }
}

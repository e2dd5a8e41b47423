/*
 * Tests of feedback submission reached from MainActivity's feedback view. submit() follows the
 * started intent into FeedbackActivity, clicks submit and advances the main looper 600 ms. With a
 * network the page finishes. With no active network it stays open and the view model's
 * feedbackResult is false.
 */
package com.pelvivel.cpm.child.ui.other

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pelvivel.cpm.child.MainActivity
import com.pelvivel.cpm.child.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private fun submit(): FeedbackActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // !! fails the test at once if the layout has no view with this id.
        main.findViewById<android.view.View>(R.id.feedback)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        page.binding.tvSubmit.performClick()
        // idleFor moves Robolectric's clock forward 600 ms and runs every post due in that window,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return page
    }

    @Test
    fun feedbackOnlineSucceedsAndCloses() {
        val page = submit()
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedbackOfflineFailsAndStays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val page = submit()
        assertFalse(page.isFinishing)
        // A ViewModelProvider on the page reads the page's own ViewModelStore, so it returns the
        // FeedbackViewModel the page already holds and not a new one.
        assertEquals(false, ViewModelProvider(page).get(FeedbackViewModel::class.java).feedbackResult.value)
    }
}

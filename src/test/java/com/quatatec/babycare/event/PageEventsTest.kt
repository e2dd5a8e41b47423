/*
 * Checks what reaches NiuDataAPI.events from page and click reporting. A
 * RequestGuideLottieActivity launched with event extras must report page_start, then a click, then
 * page_end, and the last two carry current_page_id. EventUtils.onClick must drop null property
 * values. Each test clears the shared event list first.
 */
package com.quatatec.babycare.event

import android.content.Intent
import com.pelvivel.cpm.child.ui.settings.RequestGuideLottieActivity
import com.quatatec.statistic.NiuDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageEventsTest {

    @Test
    fun pageShowsAndClicksAreReportedWithThePageId() {
        NiuDataAPI.events.clear()
        val intent = Intent(RuntimeEnvironment.getApplication(), RequestGuideLottieActivity::class.java)
            .putExtra("event_code", "guide_page_show").putExtra("event_name", "指引页").putExtra("current_page_id", "guide_page")
            .putExtra("event_code2", "guide_close_click").putExtra("event_name2", "关闭指引")
        // setup() brings on page_start, the click on the root view brings on the click event, and
        // pause() brings on page_end.
        val controller = Robolectric.buildActivity(RequestGuideLottieActivity::class.java, intent).setup()
        controller.get().binding.root.performClick()
        controller.pause()

        // optString gives "" for a missing key, so a page id that is absent shows up as "".
        val events = NiuDataAPI.events.map { Triple(it.type, it.eventCode, it.properties.optString("current_page_id")) }
        assertEquals(
            listOf(
                Triple("page_start", "guide_page_show", ""),
                Triple("click", "guide_close_click", "guide_page"),
                Triple("page_end", "guide_page_show", "guide_page"),
            ),
            events
        )
    }

    @Test
    fun nullValuesAreLeftOutOfTheEvent() {
        NiuDataAPI.events.clear()
        EventUtils.onClick("tab_click", "标签点击", mapOf("tab" to "home", "extra" to null))
        // single() fails unless exactly one event was recorded.
        val props = NiuDataAPI.events.single().properties
        assertEquals("home", props.getString("tab"))
        // The entry whose value is null must not appear in the properties at all.
        assertFalse(props.has("extra"))
    }
}

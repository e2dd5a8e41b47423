/*
 * Robolectric tests of the hidden help and debug tools. They check that seven clicks on a view
 * armed by SecretUtil.setSecretClick open SecretActivity, and that secretInfo lists its section
 * titles in a fixed order. They also check that a DebugActivity entry starts the contacts viewer
 * and that the contact selector dialog reports the wheel row chosen.
 */
package com.pelvivel.cpm.child.ui.debug

import android.content.Intent
import android.os.Looper
import android.provider.Contacts
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.pelvivel.cpm.child.ui.widget.contactSelector
import com.pelvivel.cpm.child.util.SecretUtil
import com.pelvivel.cpm.child.util.id
import com.pelvivel.cpm.child.util.spMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpDebugTest {

    @Test
    fun sevenTapsOpenHelpWithItsSections() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = View(activity)
        SecretUtil.setSecretClick(view)
        // Six clicks must open nothing, and the seventh must start SecretActivity.
        repeat(6) { view.performClick() }
        assertNull(shadowOf(activity).nextStartedActivity)
        view.performClick()
        assertEquals(SecretActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The id is set before secretInfo runs, so the user section must show "id = 42".
        spMain.id = 42
        val info = runBlocking { SecretUtil.secretInfo(activity) }.toString()
        val titles = listOf("版本信息:", "用户信息:", "设备信息:", "服务信息:", "数据信息:", "设置失败的权限项:")
        // The titles sorted by their position in info must match the titles present, kept in list
        // order. A missing title sorts first with index -1 but is dropped by the filter, so the
        // lists differ in size. The check therefore passes only if all six titles appear, in this
        // order.
        assertEquals(titles.sortedBy { info.indexOf(it) }, titles.filter { it in info })
        assertTrue(info.contains("id = 42"))
        assertTrue(info.contains("防沉迷服务 = 已停止"))
    }

    @Test
    fun debugEntryRunsItsAction() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Looks only at the rows the RecyclerView has laid out. first() throws if no button reads
        // "打开联系人".
        val entry = activity.binding.recyclerView.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) as Button }.first { it.text == "打开联系人" }
        }
        entry.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Contacts.People.CONTENT_URI, started.data)
    }

    @Test
    fun selectorPicksTheWheelRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: String? = null
        // A current value of "电话" must preselect wheel row 2. The callback stores the row
        // confirmed with finish.
        val selector = contactSelector(current = "电话") { picked = it }
        selector.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, selector.binding.wheelView.currentItem)
        // Moving the wheel to row 1 and clicking finish must report that row's text.
        selector.binding.wheelView.currentItem = 1
        selector.binding.layoutTitle.tvFinish.performClick()
        assertEquals("微信", picked)
    }
}

/*
 * Tests of the special-permission setup. They check that RequestPermissionListActivity shows each
 * permission's state and moves to BindCompleteActivity once all are set, and that failed requests
 * are listed as failures. They also check that VersionComparator compares dotted versions as
 * numbers, and that Build.BRAND picks the settings items and the package each request intent
 * opens. Before each test spMain holds only a token, and special_permission_sp is emptied.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.pelvivel.cpm.child.databinding.ChildAppItemSpecialPermissionBinding
import com.pelvivel.cpm.child.accessibility.PermissionSettingAccessibilityService
import com.pelvivel.cpm.child.ui.bind.BindCompleteActivity
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.plus.statistic.agreement.AgreementManager
import com.quatatec.plus.statistic.device.VersionComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionSetupTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun bound() {
        // Editor.clear() is applied before the puts of the same edit, whatever the call order, so
        // the token survives the clear.
        spMain.edit().clear().putString("token", "t").commit()
        app.getSharedPreferences("special_permission_sp", Context.MODE_PRIVATE).edit().clear().commit()
        AgreementManager.setAgreed()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 rounds of idling plus 10 ms sleeps, about 3 s, then it returns without
        // failing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // label -> action text of each row of the list (the header is row 0)
    private fun rows(list: RecyclerView) = (1 until list.childCount).associate {
        // Only child views the RecyclerView has laid out are read, which is why the test lays the
        // list out by hand. associate keeps the last row when two rows share a label.
        val row = ChildAppItemSpecialPermissionBinding.bind(list.getChildAt(it))
        row.tvLabel.text.toString() to row.tvAction.text.toString()
    }

    @Test
    fun listShowsEachStateAndAllSetMovesOnToTheCompletionPage() {
        // Overlay permission is granted, and accessibility counts as on only with the global flag
        // together with this service's "package/ClassName" in the enabled list.
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + PermissionSettingAccessibilityService::class.java.name)
        val controller = Robolectric.buildActivity(RequestPermissionListActivity::class.java).setup()
        val list = controller.get().binding.rvPermission
        // Waits until rows beyond the header have been loaded.
        idleUntil { list.adapter!!.itemCount > 1 }
        // Without a layout pass the list has no child views. A 1080 by 5000 box is tall enough for
        // every row to be created.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // While battery optimisation is still on, the row offers the "去开启" action.
        assertEquals("去开启", rows(list)["关闭耗电保护"])

        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // pause().resume() makes the page check the states again, as it would when coming back
        // from a settings page.
        controller.pause().resume()
        // Each poll lays the list out again, so rows bound afresh are turned into views before
        // they are read.
        idleUntil { list.layout(0, 0, 1080, 5000); rows(list)["关闭耗电保护"] == "已开启" }
        assertEquals("已开启", rows(list)["关闭耗电保护"])
        // Some rows are still unset, so no page must have started yet.
        assertNull(shadowOf(app).nextStartedActivity)

        // the other rows are set by their requests, each of which opens its settings page
        for (i in 1 until list.childCount) list.getChildAt(i).performClick()
        controller.pause().resume()
        val started = mutableListOf<String?>()
        idleUntil {
            // Each poll drains every started intent into started, since the clicks also opened
            // settings pages. The wait ends when the completion page appears among them.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
            BindCompleteActivity::class.java.name in started
        }
        assertTrue(BindCompleteActivity::class.java.name in started)
        // After the run, no permission may be recorded as failed.
        assertEquals(emptyList<String>(), SpecialPermissionHelper.getFailedPermissionList(app))
    }

    @Test
    fun aRequestThatFailsIsNotCountedAsGranted() {
        SpecialPermissionHelper.requestRecentLock(app)
        SpecialPermissionHelper.putAutoStart(app, false)
        // Requesting the recent-apps lock does not make checkRecentLock true here, and autostart
        // stored as false reads back false.
        assertFalse(SpecialPermissionHelper.checkRecentLock(app))
        assertFalse(CheckAutoStart(app)())
        // Both failures are listed, in exactly this order.
        assertEquals(listOf("sp_key_auto_start", "sp_key_recent_lock"), SpecialPermissionHelper.getFailedPermissionList(app))
    }

    @Test
    fun versionPartsCompareAsNumbers() {
        // EmuiVersionChecker.isEmui9 on "EmotionUI_8.10.0"
        assertTrue(VersionComparator.compareVersions("8.10.0", "9.0.0") < 0)
        // Parts are compared left to right. 3 < 4 decides at the third part, so the extra fourth
        // part of the first version never counts.
        assertTrue(VersionComparator.compareVersions("1.2.3.4", "1.2.4") < 0)
        // Missing parts count as zero, so "9" equals "9.0.0".
        assertEquals(0, VersionComparator.compareVersions("9", "9.0.0"))
    }

    @Test
    fun brandChoosesTheSettingsFileAndTheRequestIntents() {
        // parseSettingsBean is private. SettingsRepo is an object, so the object itself is passed
        // to invoke as the receiver.
        val parse = SettingsRepo::class.java.getDeclaredMethod("parseSettingsBean").apply { isAccessible = true }
        fun brand(b: String): List<Any?> {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", b)
            @Suppress("UNCHECKED_CAST")
            return (parse.invoke(SettingsRepo) as List<SettingsLevelOneBean>).single { it.id == "main" }.items!!
        }
        assertEquals(listOf("AppUsage", "BatteryOptimize", "EmuiStartManage", "InstallUnknownApp"), brand("HUAWEI"))
        assertEquals("com.huawei.systemmanager", startedBy(RequestEmuiStartManage(app)))
        // honor lists AutoStartUp third, where HUAWEI lists EmuiStartManage, yet both requests
        // must open com.huawei.systemmanager.
        assertEquals("AutoStartUp", brand("honor")[2])
        assertEquals("com.huawei.systemmanager", startedBy(RequestAutoStart(app)))
        assertEquals(listOf("AppUsage", "BatteryOptimize", "AutoStartUp", "StartBg", "InstallUnknownApp"), brand("Xiaomi"))
        assertEquals("com.miui.securitycenter", startedBy(RequestAutoStart(app)))
        assertEquals("com.miui.securitycenter", startedBy(StartBgAction(app)))
        // For samsung both requests must return false.
        brand("samsung")
        assertFalse(RequestAutoStart(app)())
        assertFalse(StartBgAction(app)())
    }

    /**
     * Runs the request and ignores its Boolean. It takes the next started intent, so each call
     * consumes one, and returns its package, or null if nothing started.
     */
    private fun startedBy(request: () -> Boolean): String? {
        request()
        return shadowOf(app).nextStartedActivity?.component?.packageName
    }
}

/*
 * Checks where UserFlow.nav sends a user who has finished setup, depending on desktop mode and
 * MDM. The setup flags are set before each test, and the huawei.mdm.supported property that a test
 * sets is cleared after it. With that property set, mdmFactory reports MDM as enabled only once
 * this app's DeviceReceiver is an active admin; while it is enabled, launcher mode is off and nav
 * opens MainActivity instead of Launcher.
 */
package com.pelvivel.cpm.child.mdm

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.launcher3.Launcher
import com.pelvivel.cpm.child.MainActivity
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.receiver.DeviceReceiver
import com.pelvivel.cpm.child.util.LauncherUtil
import com.pelvivel.cpm.child.util.completeShowed
import com.pelvivel.cpm.child.util.permissionGrant
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.quatatec.plus.statistic.agreement.AgreementManager
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class MdmGateTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun completeSetup() {
        AgreementManager.setAgreed()
        spMain.token = "token"
        spMain.permissionGrant = true
        spMain.completeShowed = true
    }

    @After
    fun mdmOff() = System.clearProperty("huawei.mdm.supported").let { }

    /**
     * Runs nav from a plain FragmentActivity and returns the class name of the activity it
     * started, or null.
     */
    private fun navTarget(): String? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserFlow.nav(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun completeGoesToDesktopUnlessMdmIsOn() {
        DesktopModeStore.setDesktopModeOpen(true)
        assertTrue(LauncherUtil.isLauncherModeOn())
        // Desktop mode on and no MDM: nav opens Launcher.
        assertEquals(Launcher::class.java.name, navTarget())

        // 替身说支持，但本应用还不是设备管理器：MDM 未激活
        System.setProperty("huawei.mdm.supported", "true")
        assertFalse(mdmFactory().isMdmEnabled)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java))
            .setActiveAdmin(ComponentName(app, DeviceReceiver::class.java))
        assertTrue(mdmFactory().isMdmEnabled)
        assertFalse(LauncherUtil.isLauncherModeOn())
        // With MDM enabled, launcher mode is off even though desktop mode is still on, so nav goes
        // to MainActivity.
        assertEquals(MainActivity::class.java.name, navTarget())

        // 取消企业模式后回到桌面模式
        mdmFactory().setEnabled(false)
        assertTrue(LauncherUtil.isLauncherModeOn())
    }

    @Test
    fun desktopModeOffOnlyFinishes() {
        DesktopModeStore.setDesktopModeOpen(false)
        assertFalse(LauncherUtil.isLauncherModeOn())
        // With desktop mode off, nav starts nothing.
        assertNull(navTarget())
    }
}

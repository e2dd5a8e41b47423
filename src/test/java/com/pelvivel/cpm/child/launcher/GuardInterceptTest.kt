/*
 * Checks how the guard decides whether to block an app on start. A limited app, sleep time and a
 * temporary lock send the app home, a near-limit window shows a notice once, and the launcher's
 * desktop items apply the same rules on click. Config is written to the guard preferences and
 * loaded through GuardRepo.fetchConfig with the server unreachable; each test then polls GuardRepo
 * until it reports the expected state before calling LauncherUtil.intercept. intercept runs as a
 * suspend call on the IO dispatcher while the main looper is idled, so work it posts to the main
 * thread can run.
 */
package com.pelvivel.cpm.child.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.ViewGroup
import com.android.launcher3.Launcher
import com.android.launcher3.ShortcutInfo
import com.pelvivel.cpm.child.accessibility.PermissionSettingAccessibilityService
import com.pelvivel.cpm.child.api.ChildConfigBean
import com.pelvivel.cpm.child.api.ChildConfigBean.TimeRange
import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.ui.popup.Notice
import com.pelvivel.cpm.child.util.LauncherUtil
import com.pelvivel.cpm.child.util.completeShowed
import com.pelvivel.cpm.child.util.permissionGrant
import com.pelvivel.cpm.child.util.setAntiPackage
import com.pelvivel.cpm.child.util.setChildConfig
import com.pelvivel.cpm.child.util.spGuard
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.quatatec.plus.statistic.accessibility.DesktopModeStore
import com.quatatec.plus.statistic.agreement.AgreementManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class GuardInterceptTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Put on the anti list and installed with label "Game" before each test.
     */
    private val game = "com.example.game"

    @Before
    fun setUp() {
        // 服务器不可达：守护配置取本地缓存
        System.setProperty("child.server", "http://127.0.0.1:9/")
        spGuard().setAntiPackage(listOf(game))
        // Installed so that package lookups for game find an app with a label.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; nonLocalizedLabel = "Game" }
        })
    }

    @After
    fun tearDown() = System.clearProperty("child.server").let { }

    /**
     * Wall-clock time offsetMin minutes from now as HH:mm; for example, -1 gives the minute just
     * past.
     */
    private fun hm(offsetMin: Int) = SimpleDateFormat("HH:mm", Locale.US).format(Date(System.currentTimeMillis() + offsetMin * 60_000L))

    // 写入配置并等 GuardRepo 读到
    private fun limitFrom(startMin: Int, ready: () -> Boolean) {
        // A one-hour limit window starting startMin minutes from now: with -1 the current time is
        // inside it, with 2 the window starts two minutes ahead.
        spGuard().setChildConfig(ChildConfigBean(limit_times = listOf(TimeRange(hm(startMin), hm(startMin + 60)))))
        GuardRepo.fetchConfig()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s because the test cannot tell when GuardRepo has applied the config; a
        // timeout does not fail here, the assertions that follow do.
        while (!ready() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * Runs block on the IO dispatcher and idles the main looper every 10 ms until it completes;
     * await rethrows anything block threw.
     */
    private fun <T> onWorker(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    /**
     * Views held by Robolectric's window manager, used to see whether the notice overlay was
     * added.
     */
    private fun windowViews() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    @Test
    fun navigationKeyClickOnASystemUiWithoutItsKeyNamesIsIgnored() {
        // A system UI package installed with only a package name.
        val ui = "com.android.systemui"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = ui
            applicationInfo = ApplicationInfo().apply { packageName = ui }
        })
        val service = Robolectric.setupService(PermissionSettingAccessibilityService::class.java)
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED).apply {
            packageName = ui
            contentDescription = "Home"
        })
        // An empty result is expected: a click described as "Home" from this package is not taken
        // as the home key.
        assertEquals("", LauncherUtil.homeKey(app))
    }

    @Test
    fun limitedAppIsSentHome() {
        limitFrom(-1) { GuardRepo.isLimit(game) }
        // true means intercepted and Launcher started; a package outside the anti list is let
        // through.
        assertTrue(onWorker { LauncherUtil.intercept(app, game, "") })
        assertEquals(Launcher::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(onWorker { LauncherUtil.intercept(app, "com.example.other", "") })
    }

    @Test
    fun sleepTimeAndTempLockSendOtherAppsHomeButNotThisApp() {
        // A sleep window from one minute ago to an hour ahead.
        spGuard().setChildConfig(ChildConfigBean(sleep_time = TimeRange(hm(-1), hm(60))))
        GuardRepo.fetchConfig()
        val end = System.currentTimeMillis() + 10_000
        // canSleep(game) turning true is the sign that the config has been read.
        while (!GuardRepo.canSleep(game) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(onWorker { LauncherUtil.intercept(app, "com.example.other", "") })
        // During sleep time incallui is still let through.
        assertFalse(onWorker { LauncherUtil.intercept(app, "com.android.incallui", "") })
        // Replaces the config with a limit window two hours ahead and no sleep_time, then waits
        // until sleep no longer applies.
        limitFrom(120) { !GuardRepo.canSleep(game) }
        // A 60 s temporary lock blocks other apps but not this app's own package; clearing it lets
        // them through again.
        GuardRepo.saveTempLock(60_000)
        assertTrue(onWorker { LauncherUtil.intercept(app, "com.example.other", "") })
        assertFalse(onWorker { LauncherUtil.intercept(app, app.packageName, "") })
        GuardRepo.clearTempLock()
        assertFalse(onWorker { LauncherUtil.intercept(app, "com.example.other", "") })
    }

    @Test
    fun nearLimitNoticeShowsOncePerWarningTime() {
        // Window starting in 2 minutes: game is near the limit but not in it, so intercept returns
        // false and adds one notice window.
        limitFrom(2) { GuardRepo.isCloseLimitTime(game) }
        assertFalse(onWorker { LauncherUtil.intercept(app, game, "") })
        assertEquals(1, windowViews().size)
        Notice.dismiss(app)
        // A second call within the same warning time adds no new window after the first was
        // dismissed.
        onWorker { LauncherUtil.intercept(app, game, "") }
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun launcherStandInAsksTheHooks() {
        // Sets the flags expected before the desktop shows: agreed, token, permission granted,
        // setup completed, desktop mode on.
        AgreementManager.setAgreed()
        spMain.token = "token"
        spMain.permissionGrant = true
        spMain.completeShowed = true
        DesktopModeStore.setDesktopModeOpen(true)
        limitFrom(-1) { GuardRepo.isLimit(game) }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        listOf(game, "com.example.book").forEach { pkg ->
            shadowOf(app.packageManager).addResolveInfoForIntent(main, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
        }
        val controller = Robolectric.buildActivity(Launcher::class.java).setup()
        val launcher = controller.get()
        assertTrue(Launcher.isRunning)
        // The desktop is found by position, as the first child of the first child of content.
        val desktop = (launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Only views tagged with a ShortcutInfo are app items.
        val items = (0 until desktop.childCount).map(desktop::getChildAt).filter { it.tag is ShortcutInfo }
        fun item(pkg: String) = items.first { (it.tag as ShortcutInfo).intent.component?.packageName == pkg }

        item(game).performClick()
        // Clicking the limited game shows the ban toast and starts nothing; the other app starts
        // normally.
        assertEquals("该app被禁止启动", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(launcher).nextStartedActivity)
        item("com.example.book").performClick()
        assertEquals("com.example.book", shadowOf(launcher).nextStartedActivity.component?.packageName)
        // Drives the launcher through the rest of its lifecycle after the checks.
        controller.pause().stop().destroy()
    }
}

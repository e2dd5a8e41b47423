package com.pelvivel.cpm.child.repo

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import com.liulishuo.okdownload.OkDownloadProvider
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.api.runIdling
import com.pelvivel.cpm.child.receiver.DeviceReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpgradeRepoTest {
    private val repo = UpgradeRepo()

    @Test
    fun checkUpgradeTakesNewerVersionWithUrlOfTheModeInUse() = runBlocking<Unit> {
        TestServer.use()
        TestServer.parent("version?code=2&url=http://host/a.apk")
        assertEquals("http://host/a.apk", repo.checkUpgrade()?.url)
        TestServer.parent("version?code=1&url=http://host/a.apk")
        assertNull(repo.checkUpgrade())
        TestServer.parent("version?code=2")
        assertNull(repo.checkUpgrade())

        TestServer.parent("version?code=3&url=http://host/e.apk&enterprise=true")
        System.setProperty("huawei.mdm.supported", "true")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, DeviceReceiver::class.java))
        assertEquals("http://host/e.apk", repo.checkUpgrade()?.url)
        System.clearProperty("huawei.mdm.supported")
    }

    @Test
    fun downloadCompletesOrFails() {
        // a device creates the manifest's providers before the app starts; Robolectric does so on demand
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        TestServer.use()
        val apk = File.createTempFile("child", ".apk").apply { writeText("apk body") }
        TestServer.parent("version?code=2&file=${apk.path}")
        val url = runBlocking { repo.checkUpgrade() }!!.url!!
        assertEquals("apk body", runIdling { repo.downloadApkSync(url) }?.readText())
        assertNull(runIdling { repo.downloadApkSync(TestServer.url + "apk/missing.apk") })
    }
}

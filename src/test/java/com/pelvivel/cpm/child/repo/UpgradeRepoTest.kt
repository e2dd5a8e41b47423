/*
 * Checks UpgradeRepo: checkUpgrade returns an update for a version code it treats as newer, with a
 * url for the mode in use, and downloadApkSync returns the downloaded file or null on failure. The
 * stub's version answer is set before each check, and downloads run through runIdling so
 * main-looper work posted during them can run.
 */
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
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class UpgradeRepoTest {
    private val repo = UpgradeRepo()

    @Test
    fun checkUpgradeTakesNewerVersionWithUrlOfTheModeInUse() = runBlocking<Unit> {
        TestServer.use()
        TestServer.parent("version?code=2&url=http://host/a.apk")
        // Code 2 with a url is taken; code 1 is not newer; code 2 without a url gives null.
        assertEquals("http://host/a.apk", repo.checkUpgrade()?.url)
        TestServer.parent("version?code=1&url=http://host/a.apk")
        assertNull(repo.checkUpgrade())
        TestServer.parent("version?code=2")
        assertNull(repo.checkUpgrade())

        // With MDM supported and DeviceReceiver an active admin, the enterprise url at code 3 is
        // returned.
        TestServer.parent("version?code=3&url=http://host/e.apk&enterprise=true")
        System.setProperty("huawei.mdm.supported", "true")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, DeviceReceiver::class.java))
        assertEquals("http://host/e.apk", repo.checkUpgrade()?.url)
        // Cleared here because the class has no @After.
        System.clearProperty("huawei.mdm.supported")
    }

    @Test
    fun downloadCompletesOrFails() {
        // a device creates the manifest's providers before the app starts; Robolectric does so on demand
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        TestServer.use()
        val apk = File.createTempFile("child", ".apk").apply { writeText("apk body") }
        // The stub serves this temp file as the apk.
        TestServer.parent("version?code=2&file=${apk.path}")
        val url = runBlocking { repo.checkUpgrade() }!!.url!!
        assertEquals("apk body", runIdling { repo.downloadApkSync(url) }?.readText())
        // A missing path gives null rather than a file.
        assertNull(runIdling { repo.downloadApkSync(TestServer.url + "apk/missing.apk") })

        // a download that fails once its file is made (Robolectric's disk has no room for the 1000
        // bytes): the file left behind is not taken for the apk next time
        val server = ServerSocket(0)
        thread(isDaemon = true) {
            while (true) server.accept().use {
                it.getInputStream().bufferedReader().lineSequence().takeWhile { line -> line.isNotEmpty() }.count()
                // Promises 1000 bytes, sends 7 and closes.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\nConnection: close\r\n\r\npartial".toByteArray())
            }
        }
        val failing = "http://127.0.0.1:${server.localPort}/apk/big.apk"
        assertNull(runIdling { repo.downloadApkSync(failing) })
        // The repeat also gives null: the partial file from the first try is not returned as the
        // apk.
        assertNull(runIdling { repo.downloadApkSync(failing) })
    }
}

/*
 * Checks ConfigRepo against three server states: the stub server with set values, an unreachable
 * port, and a server that answers code 0 with null data. child.server is repointed between steps
 * and at the end is set back to the stub server.
 */
package com.pelvivel.cpm.child.repo

import com.pelvivel.cpm.child.api.CommonConfigBean
import com.pelvivel.cpm.child.api.TestServer
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ConfigRepoTest {

    @Test
    fun serverValuesThenCachedOnFailureAndDefaultsOnNullData() = runBlocking<Unit> {
        TestServer.use()
        // Sets what the stub's common config returns: effective 60, efficacy 600, heartbeat 5, one
        // listed package, code login on.
        TestServer.parent("common?effective=60&efficacy=600&heartbeat=5&white=com.x&code_login=true")
        ConfigRepo.fetchConfigSync()
        ConfigRepo.isParentOnLine = false
        // Seconds come back as milliseconds: efficacy 600 gives 600_000 while the parent is
        // offline, and effective 60 gives 60_000 while it is online.
        assertEquals(600_000L, ConfigRepo.reportFrequency())
        ConfigRepo.isParentOnLine = true
        assertEquals(60_000L, ConfigRepo.reportFrequency())
        assertEquals(listOf("com.x"), ConfigRepo.reportIgnoreList())
        assertTrue(ConfigRepo.isInviteCodeEnable())

        // a failed call gives the config cached from the last success
        System.setProperty("child.server", "http://127.0.0.1:1/")
        // Reset to defaults first, so a 5 s heartbeat can only come from the cache of the earlier
        // success.
        ConfigRepo.config = CommonConfigBean.defaultConfig()
        ConfigRepo.fetchConfigSync()
        assertEquals(5_000L, ConfigRepo.heartbeatFrequency())

        // a success without data gives the defaults
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers every path with code 0 and null data.
            createContext("/") { ex -> "{\"code\":0,\"data\":null}".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { o -> o.write(it) } } }
            start()
        }
        System.setProperty("child.server", "http://127.0.0.1:${empty.address.port}/")
        assertEquals(CommonConfigBean.defaultConfig(), ConfigRepo.fetchConfigSync())
        // The defaults: heartbeat of DEFAULT_HEARTBEAT seconds and the two listed packages
        // ignored.
        assertEquals(ConfigRepo.DEFAULT_HEARTBEAT * 1000L, ConfigRepo.heartbeatFrequency())
        assertEquals(listOf("com.babycare.parent", "com.babycare.child"), ConfigRepo.reportIgnoreList())
        empty.stop(0)
        TestServer.use()
    }
}

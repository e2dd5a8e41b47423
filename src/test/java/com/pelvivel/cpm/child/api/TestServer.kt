package com.pelvivel.cpm.child.api

import android.os.Looper
import com.quatatec.plus.statistic.http.HttpHeaders
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts stubs/server/StubServer.java on a free port as the README does, and points child.server at it.
 */
object TestServer {
    val url: String by lazy {
        val p = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/StubServer.java", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        p.inputStream.bufferedReader().readLine().substringAfter("on ")
    }

    fun use() {
        System.setProperty("child.server", url)
    }

    fun parent(path: String) = URL(url + "parent/" + path).readText()

    private fun post(path: String, body: String) = (URL(url + path).openConnection() as HttpURLConnection).run {
        doOutput = true
        outputStream.use { it.write(body.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

    // A parent issues a code and the child binds with it; the token goes into the common headers
    fun bindChild(): Int {
        use()
        val code = Regex("\"code\":\"(\\d+)\"").find(parent("code"))!!.groupValues[1]
        val res = post("api/child/bind", """{"type":2,"code":"$code"}""")
        HttpHeaders.addHeader("Authorization", Regex("\"auth_token\":\"([^\"]+)\"").find(res)!!.groupValues[1])
        return Regex("\"id\":(\\d+)").find(res)!!.groupValues[1].toInt()
    }
}

// Runs block off the main thread and idles the main looper until it ends
@OptIn(DelicateCoroutinesApi::class)
fun <T> runIdling(block: suspend () -> T): T {
    val d = GlobalScope.async(Dispatchers.IO) { block() }
    while (!d.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return runBlocking { d.await() }
}

/*
 * Checks the API layer's error handling. convert maps Gson parse failures and socket failures to
 * ApiException types and hands other throwables back unchanged, and isNetError classifies raw and
 * converted exceptions alike. preHandle returns a successful response as is and turns business
 * codes and network failures into ApiException, giving each to the error callback before throwing.
 * One test runs a raw socket server to check that the Retrofit client's call factory passes binary
 * bodies through byte for byte, surfaces a cut-off body as IOException and keeps the Authorization
 * value out of the log.
 */
package com.pelvivel.cpm.child.api

import com.google.gson.JsonSyntaxException
import com.quatatec.plus.statistic.http.HttpHeaders
import com.quatatec.plus.statistic.logging.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ApiHandlerTest {

    @Test
    fun convertMapsParseAndNetworkErrorsAndKeepsOthers() {
        assertEquals(ApiExType.JSON_PARSE_FAIL, (JsonSyntaxException("x").convert() as ApiException).type)
        assertEquals(ApiExType.NET_FAIL, (ConnectException().convert() as ApiException).type)
        assertEquals(ApiExType.NET_FAIL, (SocketTimeoutException().convert() as ApiException).type)
        val other = IllegalStateException()
        // assertSame: an unmapped throwable is neither wrapped nor copied.
        assertSame(other, other.convert())
    }

    @Test
    fun isNetErrorOnlyForNetworkFailures() {
        assertTrue(UnknownHostException().isNetError())
        assertTrue(SocketTimeoutException().isNetError())
        // A converted NET_FAIL counts as a network error just as the raw socket exceptions do.
        assertTrue(ApiException(ApiExType.NET_FAIL, "", null).isNetError())
        assertFalse(JsonSyntaxException("x").isNetError())
        assertFalse(ApiException(ApiExType.JSON_PARSE_FAIL, "", null).isNetError())
    }

    @Test
    fun clientHandsOnBodiesAsSentAndLogsNoHeaderValues() {
        // The bytes include zero, negatives and a newline, so any text decoding or line handling
        // of the body would change them.
        val bytes = byteArrayOf(0, -1, -2, -128, 10)
        val server = ServerSocket(0)
        thread(isDaemon = true) {
            // the second answer promises more than it sends: the connection drops mid-body
            for (length in listOf(bytes.size, 1000)) server.accept().use {
                // Reads and drops request lines up to the blank line that ends the headers, so the
                // reply comes after the whole request.
                it.getInputStream().bufferedReader().lineSequence().takeWhile { line -> line.isNotEmpty() }.count()
                // Both answers send the same five bytes; only Content-Length differs, 5 and then
                // 1000.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: $length\r\n\r\n".toByteArray() + bytes)
            }
        }
        // Added to the common headers so it goes out with requests; the last assertion checks that
        // no log message contains this value.
        HttpHeaders.addHeader("Authorization", "secret-token")
        val host = "http://127.0.0.1:${server.localPort}/"
        val client = RetrofitFactory(false).createRetrofit(host, RuntimeEnvironment.getApplication()).callFactory()
        assertArrayEquals(bytes, client.newCall(Request.Builder().url(host + "a.png").build()).execute().body!!.bytes())
        // The second connection closes after 5 of the promised 1000 bytes, so reading the body
        // must throw.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url(host + "b.png").build()).execute().body!!.bytes() }
        assertFalse(ShadowLog.getLogs().any { "secret-token" in it.msg })
    }

    @Test
    fun preHandlePassesSuccessAndThrowsConvertedErrors() = runBlocking<Unit> {
        // Code 0 counts as success: the same object comes back and the callback, which would throw
        // AssertionError, is never called.
        val ok = BaseResponse(0, "", "data")
        assertSame(ok, preHandle({ ok }) { throw AssertionError() })

        val errors = mutableListOf<Throwable>()
        // Non-zero code 40001 becomes CODE_FAIL carrying that code and the server's message.
        val biz = runCatching { preHandle({ BaseResponse(40001, "绑定码无效", null) }) { errors += it } }.exceptionOrNull() as ApiException
        assertEquals(ApiExType.CODE_FAIL to 40001, biz.type to biz.code)
        assertEquals("绑定码无效", biz.errorMessage)

        val net = runCatching { preHandle<String>({ throw ConnectException() }) { errors += it } }.exceptionOrNull() as ApiException
        assertEquals(ApiExType.NET_FAIL, net.type)
        // The callback gets exactly the exceptions that were thrown, in order, so callers see the
        // same objects they catch.
        assertEquals(listOf<Throwable>(biz, net), errors)
    }
}

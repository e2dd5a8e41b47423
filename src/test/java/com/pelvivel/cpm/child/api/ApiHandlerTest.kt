package com.pelvivel.cpm.child.api

import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ApiHandlerTest {

    @Test
    fun covertMapsParseAndNetworkErrorsAndKeepsOthers() {
        assertEquals(ApiExType.JSON_PARSE_FAIL, (JsonSyntaxException("x").covert() as ApiException).type)
        assertEquals(ApiExType.NET_FAIL, (ConnectException().covert() as ApiException).type)
        val other = IllegalStateException()
        assertSame(other, other.covert())
    }

    @Test
    fun isNetErrorOnlyForNetworkFailures() {
        assertTrue(UnknownHostException().isNetError())
        assertTrue(ApiException(ApiExType.NET_FAIL, "", null).isNetError())
        assertFalse(JsonSyntaxException("x").isNetError())
        assertFalse(ApiException(ApiExType.JSON_PARSE_FAIL, "", null).isNetError())
    }

    @Test
    fun preHandlePassesSuccessAndThrowsConvertedErrors() = runBlocking<Unit> {
        val ok = BaseResponse(0, "", "data")
        assertSame(ok, preHandle({ ok }) { throw AssertionError() })

        val errors = mutableListOf<Throwable>()
        val biz = runCatching { preHandle({ BaseResponse(40001, "绑定码无效", null) }) { errors += it } }.exceptionOrNull() as ApiException
        assertEquals(ApiExType.CODE_FAIL to 40001, biz.type to biz.code)
        assertEquals("绑定码无效", biz.errorMessage)

        val net = runCatching { preHandle<String>({ throw ConnectException() }) { errors += it } }.exceptionOrNull() as ApiException
        assertEquals(ApiExType.NET_FAIL, net.type)
        assertEquals(listOf<Throwable>(biz, net), errors)
    }
}

/*
 * Runs a suspend API call, turns a failed response or any thrown Exception into a converted
 * Throwable, passes it to an error callback and rethrows it. The two-argument preHandle sends
 * errors to ApiResponseHandler.handleError with the toast flag, and isNetError matches the same
 * network exception types.
 */
package com.pelvivel.cpm.child.api

import android.accounts.NetworkErrorException
import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.quatatec.plus.statistic.api.ApiResponseHandler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * API 基础处理
 */
suspend fun <T> preHandle(
    enableToast: Boolean = true,
    block: suspend () -> BaseResponse<T>
): BaseResponse<T> {
    return preHandle(block) {
        ApiResponseHandler.handleError(it, enableToast)
    }
}


/**
 * 协程Api统一异常处理
 */
suspend fun <T> preHandle(
    block: suspend () -> BaseResponse<T>,
    onError: (e: Throwable) -> Unit
): BaseResponse<T> {
    try {
        with(block()) {
            // A non-null result from checkResponse is thrown inside the try, so it is converted
            // and reported like a transport exception.
            ApiResponseHandler.checkResponse(this)?.let { throw it }
            return this
        }
    } catch (e: Exception) {
        // The throwable is rethrown after onError, so callers get either a passing response or an
        // exception.
        e.convert().apply {
            onError(this)
            throw this
        }
    }
}

/**
 * 异常统一处理
 */
fun Throwable.convert(): Throwable {
    return when (this) {
        is JsonParseException, is JSONException, is ParseException,
        is JsonSyntaxException, is MalformedJsonException -> {
            // The original exception is kept only as text in the message; the third argument is
            // null.
            ApiException(ApiExType.JSON_PARSE_FAIL, "解析异常：$this", null)
        }
        is ConnectException, is TimeoutException, is SocketTimeoutException,
        is NetworkErrorException, is java.net.UnknownHostException, is HttpException -> {
            ApiException(ApiExType.NET_FAIL, "网络异常：$this", null)
        }
        is ApiException -> {
            this
        }
        else -> {
            // Unmatched throwables, including ApiException, come back as the same instance.
            this
        }
    }
}


fun Throwable.isNetError(): Boolean {
    // This also matches an ApiException whose type is NET_FAIL, so it gives the same answer before
    // and after convert.
    return this is ConnectException || this is TimeoutException || this is SocketTimeoutException || this is NetworkErrorException
            || this is UnknownHostException || this is HttpException
            || this is ApiException && this.type == ApiExType.NET_FAIL

}

/*
 * Sorts a Throwable into parse, network, token or server-code failures, passes a matching text to
 * errorMsg and returns the result of the matching callback. Callers override only the callbacks
 * they care about.
 */
package com.quatatec.babycare.babycare_net

import android.accounts.NetworkErrorException
import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.pelvivel.cpm.child.api.ApiException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 扩展方法，按异常类型分别回调处理，并通过errorMsg给出错误提示
 */
fun Throwable.process(
        onParseException: (Throwable) -> Boolean = { true },
        onHttpException: (Throwable) -> Boolean = { true },
        onTokenInvalid: (exception: ApiException) -> Boolean = { true },
        onCodeError: (exception: ApiException) -> Boolean = { true },
        errorMsg: (msg: String) -> Unit = {}
): Boolean {
    // The result is whatever the chosen callback returns, and every callback defaults to true.
    return if (this is JsonParseException
            || this is JSONException
            || this is ParseException
            || this is JsonSyntaxException
            || this is MalformedJsonException
    ) {
        // The parse group is tested first; JsonSyntaxException and MalformedJsonException are
        // listed explicitly alongside JsonParseException.
        errorMsg("服务器异常,请稍后再试")
        onParseException(this)
    } else if (
            this is ConnectException ||
            this is TimeoutException ||
            this is SocketTimeoutException ||
            this is NetworkErrorException ||
            this is UnknownHostException ||
            this is HttpException
    ) {
        errorMsg("网络异常,请检查网络连接")
        // HttpException is in the network group, so a non-2xx response gets the connection message
        // even though the server was reached.
        onHttpException(this)
    } else if (this is ApiException) {
        // For 401001 only onTokenInvalid runs, and errorMsg is not called.
        if (this.code == 401001) {
            // The caller's onTokenInvalid result becomes the return value.
            onTokenInvalid(this)
        } else {
            // A null errorMessage falls back to the network text. For example, an ApiException
            // with code 500 and no errorMessage sends "网络异常,请检查网络连接" and returns onCodeError's
            // result.
            errorMsg(this.errorMessage ?: "网络异常,请检查网络连接" )
            onCodeError(this)
        }
    } else {
        // Unrecognised throwables get the generic message and return false without any callback.
        errorMsg("服务器异常,请稍后再试")
        false
    }
}

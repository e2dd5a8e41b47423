/*
 * Copies the header map from XPushApiClient onto each outgoing request in the OkHttp chain.
 */
package com.quatatec.plus.statistic.api

import okhttp3.Interceptor
import okhttp3.Response
import com.quatatec.xpush.api.XPushApiClient

/**
 * 拦截器，为所有网络请求添加XPushApiClient提供的请求头
 */
internal class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The header map is read again for every request rather than cached here.
        return chain.proceed(chain.request().newBuilder()
            .addHeader(headerMap = XPushApiClient.getHeaderMap())
            .build())
    }
}

package com.quatatec.plus.statistic.api

import com.quatatec.plus.statistic.version.c0
import com.quatatec.plus.statistic.version.u
import com.quatatec.xpush.api.XPushApiClient

/**
 * 拦截器，为所有网络请求添加XPushApiClient提供的请求头
 */
internal class HeaderInterceptor : u {
    override fun intercept(chain: u.a): c0 {
        // The header map is fetched on every request, so later changes reach subsequent calls.
        return chain.proceed(chain.request().n()
            .addHeader(headerMap = XPushApiClient.getHeaderMap())
            .b())
    }
}

package com.quatatec.plus.statistic.logging

import android.content.Context
import android.util.Log
import com.quatatec.plus.statistic.version.a0
import com.quatatec.plus.statistic.version.c0
import com.quatatec.plus.statistic.version.u
import com.quatatec.plus.statistic.version.z
import com.quatatec.plus.statistic.j8.s
import com.quatatec.plus.statistic.network.RequestHeaders
import com.quatatec.plus.statistic.network.RetrofitCreator
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val debugLogging: Boolean) : RetrofitCreator {

    /**
     * Level BODY logs full request and response bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BODY }
    private val requestInterceptor = object : u {
        override fun intercept(chain: u.a): c0 {
            // commonHeaders() is read on every request, so changes to it apply to the next call.
            return applyHeaders(chain.request().n(), RequestHeaders.instance.commonHeaders()).b().let { request ->
                chain.proceed(request)
            }
        }
    }

    override fun createRetrofit(host: String, context: Context): s {
        val client = createClient(context)
        val gson = createGson(debugLogging)
        return s.b()
            .j(client)
            .b(com.quatatec.plus.statistic.k8.a.g(gson))
            .c(host)
            .f()
    }

    private fun createClient(context: Context): z {
        return z.a()
            .g(com.quatatec.plus.statistic.a8.c(File(context.cacheDir, "HttpCache"), (1024 * 1024 * 10).toLong()))
            .c(requestInterceptor)
            .c(LogInterceptor())
            .j0(10, TimeUnit.SECONDS)
            .k(10, TimeUnit.SECONDS)
            .R0(10, TimeUnit.SECONDS)
            .f()
    }

    private fun createGson(debug: Boolean): com.quatatec.plus.statistic.c3.e {
        return com.quatatec.plus.statistic.c3.f().apply {
            // ProguardChecker is registered only in debug builds. Release Gson has no checks.
            if (debug) {
                b(ProguardChecker()).a(ProguardChecker())
            }
        }.d()
    }

    /**
     * The same builder is changed in place and returned. Every header key and value is written to
     * logcat.
     */
    private fun applyHeaders(builder: a0.a, headers: Map<String, String>): a0.a {
        for (header in headers) {
            Log.d("__debug_http", "addHeader, key = ${header.key}, value = ${header.value}")
            builder.n(header.key, header.value)
        }
        return builder
    }
}

/*
 * Builds Retrofit instances on an OkHttp client that first stamps the shared common headers onto
 * every request and then hands it to LogInterceptor, with a 10 MiB disk cache and 10-second read,
 * connect and write timeouts. Each createRetrofit call makes a fresh client and Gson; in debug
 * mode Gson gets ProguardChecker as its exclusion strategy for both serializing and deserializing.
 * The header interceptor calls HttpHeaders.commonHeaders() on every request, so header changes
 * reach the next request without rebuilding.
 */
package com.quatatec.plus.statistic.logging

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quatatec.plus.statistic.http.HttpHeaders
import com.quatatec.plus.statistic.network.RetrofitCreator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val debugLogging: Boolean) : RetrofitCreator {

    private val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply { level = HttpLoggingInterceptor.Level.BODY }
    private val requestInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // newBuilder starts from a copy of the incoming request, so the headers land on a new
            // request and the original is left as it was.
            return applyHeaders(chain.request().newBuilder(), HttpHeaders.commonHeaders()).build().let { request ->
                chain.proceed(request)
            }
        }
    }

    override fun createRetrofit(host: String, context: Context): Retrofit {
        val client = createClient(context)
        val gson = createGson(debugLogging)
        // Retrofit's baseUrl throws unless the host URL's path ends in a slash.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(host)
            .build()
    }

    private fun createClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "HttpCache"), (1024 * 1024 * 10).toLong()))
            .addInterceptor(requestInterceptor)
            .addInterceptor(LogInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private fun createGson(debug: Boolean): Gson {
        return GsonBuilder().apply {
            if (debug) {
                addSerializationExclusionStrategy(ProguardChecker()).addDeserializationExclusionStrategy(ProguardChecker())
            }
        }.create()
    }

    /**
     * The same builder is changed in place and returned. Every header key is written to logcat;
     * the values, which carry credentials, are not.
     */
    private fun applyHeaders(builder: Request.Builder, headers: Map<String, String>): Request.Builder {
        for (header in headers) {
            Log.d("__debug_http", "addHeader, key = ${header.key}")
            // header() replaces any value already set under the same name, so a common header
            // overrides one set at the call site.
            builder.header(header.key, header.value)
        }
        return builder
    }
}

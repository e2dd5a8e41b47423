package com.quatatec.xpush.api

import com.quatatec.plus.statistic.api.ApiService
import com.quatatec.plus.statistic.api.HeaderInterceptor
import com.quatatec.plus.statistic.config.XPushConfig
import com.quatatec.plus.statistic.logging3.UserAgent
import com.quatatec.plus.statistic.logging3.XPushLogger
import com.quatatec.xpush.XPush
import com.quatatec.xpush.utils.XPushSp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object XPushApiClient {
    private var token: String? = null
    private var deviceId: String? = null

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor(XPushLogger).apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
    }
    private var api: Pair<String, ApiService>? = null

    // 地址改变时重新创建
    @Synchronized
    fun getApi(): ApiService = XPushConfig.apiHostUrl.let { url ->
        api?.takeIf { it.first == url }?.second ?: Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java).also { api = url to it }
    }

    fun buildToken(accessToken: String) = "Bearer $accessToken"

    fun setToken(token: String) {
        this.token = token
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    // 未设置时取已保存的值
    fun getHeaderMap(): Map<String, String> = mapOf(
        "Authorization" to (token ?: XPushSp.getToken()),
        "DeviceId" to (deviceId ?: XPushSp.deviceId()),
        "User-Agent" to UserAgent.buildUserAgent(XPush.getApplication())
    )
}

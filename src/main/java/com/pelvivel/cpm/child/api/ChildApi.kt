/*
 * Retrofit declaration of the child server endpoints, plus a cached instance. getChildApi reads
 * serverUrl on every call and reuses the cached instance while the URL is unchanged; otherwise it
 * builds a new one and stores it with its URL. The function is synchronized, so concurrent callers
 * never build two instances at once. A new child.server value takes effect on the next call.
 */
package com.pelvivel.cpm.child.api

import com.pelvivel.cpm.child.ui.bind.BindParentBean
import com.pelvivel.cpm.child.ui.bind.BindParentParam
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.buildconfig.BuildConfig
import com.quatatec.plus.statistic.logging.RetrofitFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 服务器地址：系统属性 child.server，未设置时为本机的替身服务器
 */
fun serverUrl(): String = System.getProperty("child.server") ?: "http://127.0.0.1:8089/"

/**
 * Every call is suspending and returns the common wrapper; network and HTTP failures reach the
 * caller as exceptions.
 */
interface ChildApi {
    @POST("api/child/bind")
    suspend fun bindParent(@Body param: BindParentParam): BaseResponse<BindParentBean>

    @POST("api/child/message/publish")
    suspend fun publishMessage(@Body param: PublishMessageParam): BaseResponse<OkBean>

    @POST("api/child/version/latest")
    suspend fun getLatestAppVersion(@Body param: AppVersionLastParam): BaseResponse<AppVersionLastBean>

    @GET("api/child/config/common")
    suspend fun getCommonConfig(): BaseResponse<CommonConfigBean>

    @POST("api/child/anti/packages")
    suspend fun getAntiPackageList(@Body param: AntiPackageParam): BaseResponse<List<String>>

    @POST("api/child/config")
    suspend fun getChildConfig(@Body param: ChildConfigParam): BaseResponse<ChildConfigBean>

    @POST("api/child/report")
    suspend fun report(@Body param: ReportParam): BaseResponse<OkBean>

    @POST("api/child/app/icon")
    suspend fun uploadAppIcon(@Body param: AppIconParam): BaseResponse<OkBean>
}

/**
 * Pairs the cached instance with the URL it was built for, so a URL change is noticed.
 */
private var childApi: Pair<String, ChildApi>? = null

// 服务器地址改变时重新创建
@Synchronized
fun getChildApi(): ChildApi = serverUrl().let { url ->
    childApi?.takeIf { it.first == url }?.second
        ?: RetrofitFactory(BuildConfig.DEBUG).createRetrofit(url, AppContextHolder.getContext())
            .create(ChildApi::class.java).also { childApi = url to it }
}

/*
 * Common response wrapper. filter hands the whole response to ApiResponseHandler.checkResponse,
 * and data returns the payload, which stays null when the server omits it.
 */
package com.pelvivel.cpm.child.api

import com.quatatec.babycare.net.ApiRes
import com.quatatec.plus.statistic.api.ApiResponseHandler

/**
 * 接口统一返回格式，code 为 0 表示成功
 */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) : ApiRes<T> {
    override fun filter() = ApiResponseHandler.checkResponse(this)

    override fun data() = data
}

enum class ApiExType {
    JSON_PARSE_FAIL, // 解析异常
    NET_FAIL, // 网络异常
    CODE_FAIL // 服务器返回的业务错误
}

class ApiException(val type: ApiExType, val errorMessage: String?, val code: Int?) : Exception(errorMessage)

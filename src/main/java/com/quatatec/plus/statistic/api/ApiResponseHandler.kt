package com.quatatec.plus.statistic.api

import com.pelvivel.cpm.child.api.ApiExType
import com.pelvivel.cpm.child.api.ApiException
import com.pelvivel.cpm.child.api.BaseResponse
import com.pelvivel.cpm.child.ex.toast

object ApiResponseHandler {
    // code 不为 0 时返回业务异常
    fun checkResponse(response: BaseResponse<*>): Throwable? =
        if (response.code == 0) null else ApiException(ApiExType.CODE_FAIL, response.msg, response.code)

    fun handleError(e: Throwable, enableToast: Boolean) {
        e.printStackTrace()
        if (enableToast) ((e as? ApiException)?.errorMessage ?: e.message ?: "网络异常,请检查网络连接").toast()
    }
}

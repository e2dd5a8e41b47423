package com.quatatec.plus.statistic.childapi

import com.pelvivel.cpm.child.api.serverUrl

/**
 * 隐私协议、用户协议的地址（服务器提供）
 */
class ClauseUrls private constructor() {
    val privacyUrl get() = serverUrl() + "clause/privacy"
    val userPermitUrl get() = serverUrl() + "clause/user"

    companion object {
        val instance = ClauseUrls()
    }
}

package com.quatatec.plus.statistic.device

import android.content.Context

/**
 * 获取 OAID。OAID 由厂商的移动安全联盟服务提供，本应用没有接入该服务，所以回调总是得到 null
 */
class OaidHelper(private val useCache: Boolean, private val callback: (String?) -> Unit) {
    fun request(context: Context) {
        callback(null)
    }
}

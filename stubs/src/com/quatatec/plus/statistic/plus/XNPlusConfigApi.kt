// Stand-in for the in-house XNPlus analytics SDK's configuration (com.quatatec.plus.statistic.plus),
// which no registry serves: it keeps the settings that build() takes; nothing is uploaded.
package com.quatatec.plus.statistic.plus

import android.app.Application

object XNPlusTag {
    const val TAG_BIG_DATA = "big_data"
    const val TAG_BUSINESS = "business"
}

class XNPlusConfigApi private constructor() {
    val reportUrls = mutableMapOf<String, Pair<String, String?>>()
    var appId: String? = null
    var marketName: String? = null
    var productName: String? = null
    var debug = false
    var application: Application? = null

    fun setAppendReportUrl(tag: String, realUrl: String, delayUrl: String?) = apply { reportUrls[tag] = realUrl to delayUrl }
    fun setAppId(id: String) = apply { appId = id }
    fun setMarketName(name: String) = apply { marketName = name }
    fun setProductName(name: String) = apply { productName = name }
    fun build(app: Application) = apply { application = app }
    fun setDebug(isDebug: Boolean) = apply { debug = isDebug }

    companion object {
        private val instance = XNPlusConfigApi()

        @JvmStatic
        fun getInstance() = instance
    }
}

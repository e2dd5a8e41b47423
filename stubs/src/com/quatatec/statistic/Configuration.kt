// Stand-in for the NiuData analytics SDK's configuration (com.quatatec.statistic), which no registry serves.
package com.quatatec.statistic

class Configuration {
    var channel: String? = null
    var timelyReport = false
    var serverUrl: String? = null
    var businessUrl: String? = null
    var logOpen = false
    var heartbeatMode = 0
    var productId: String? = null
    val commonParams = mutableMapOf<String, String>()

    fun channel(channel: String) = apply { this.channel = channel }
    fun setTimelyReport(timely: Boolean) = apply { timelyReport = timely }
    fun serverUrl(url: String) = apply { serverUrl = url }
    fun businessUrl(url: String) = apply { businessUrl = url }
    fun logOpen() = apply { logOpen = true }
    fun logClose() = apply { logOpen = false }
    fun setHeartbeatMode(mode: Int) = apply { heartbeatMode = mode }
    fun setProductId(id: String) = apply { productId = id }
    fun addCommonParam(key: String, value: String) = apply { commonParams[key] = value }
}

// Stand-in for the NiuData analytics SDK's event callback (com.quatatec.statistic), which no registry serves.
package com.quatatec.statistic

import org.json.JSONObject

abstract class NiuDataTrackEventCallBack {
    open fun onTrackAutoCollectEvent(eventCode: String, eventProperties: JSONObject) {}
    open fun onTrackEvent(eventCode: String, eventProperties: JSONObject) {}
}

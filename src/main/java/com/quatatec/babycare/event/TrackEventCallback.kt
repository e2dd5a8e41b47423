/*
 * Hooks into the SDK's event callbacks: auto-collected events get the SDK's UUID added as "xnid",
 * and a failure there is only printed. Other tracked events pass through unchanged.
 */
package com.quatatec.babycare.event

import com.quatatec.statistic.NiuDataAPI
import com.quatatec.statistic.NiuDataTrackEventCallBack
import org.json.JSONObject

class TrackEventCallback : NiuDataTrackEventCallBack() {

    override fun onTrackAutoCollectEvent(eventCode: String, eventProperties: JSONObject) {
        try {
            eventProperties.put("xnid", NiuDataAPI.getUUID())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onTrackEvent(eventCode: String, eventProperties: JSONObject) {

    }


}

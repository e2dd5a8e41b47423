// Stand-in for the in-house NiuData analytics SDK (com.quatatec.statistic), which no registry serves.
// It keeps the user and device properties, and records every tracked event (with the common and
// event params merged in) in memory and in the log instead of uploading it.
package com.quatatec.statistic

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.util.UUID

object NiuDataAPI {

    data class Event(val type: String, val eventCode: String?, val eventName: String?, val properties: JSONObject)

    val events = mutableListOf<Event>()
    var configuration: Configuration? = null
        private set
    var userId: String? = null
        private set
    var phone: String? = null
        private set
    var imei: String? = null
        private set
    var oaid: String? = null
        private set
    private val eventParams = mutableMapOf<String, String>()
    private var callback: NiuDataTrackEventCallBack? = null
    private var uuid: String? = null

    @JvmStatic
    fun init(context: Context, configuration: Configuration) {
        this.configuration = configuration
        val prefs = context.getSharedPreferences("niu_data", Context.MODE_PRIVATE)
        uuid = prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }

    @JvmStatic
    fun getUUID(): String = uuid.orEmpty()

    @JvmStatic
    fun setTrackEventCallback(callback: NiuDataTrackEventCallBack) {
        this.callback = callback
    }

    @JvmStatic
    fun trackClick(eventCode: String?, eventName: String?, properties: JSONObject?) = record("click", eventCode, eventName, properties)

    @JvmStatic
    fun trackEvent(eventCode: String?, eventName: String?, properties: JSONObject?) = record("event", eventCode, eventName, properties)

    @JvmStatic
    fun onPageStart(eventCode: String?, eventName: String?) = record("page_start", eventCode, eventName, null)

    @JvmStatic
    fun onPageEnd(eventCode: String?, eventName: String?, properties: JSONObject?) = record("page_end", eventCode, eventName, properties)

    @JvmStatic
    fun setIMEI(imei: String) {
        this.imei = imei
    }

    @JvmStatic
    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    @JvmStatic
    fun addEventParam(key: String, value: String) {
        eventParams[key] = value
    }

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }

    @JvmStatic
    fun phone(phone: String) {
        this.phone = phone
    }

    @JvmStatic
    fun logout() {
        userId = null
        phone = null
    }

    private fun record(type: String, eventCode: String?, eventName: String?, properties: JSONObject?) {
        val props = JSONObject()
        configuration?.commonParams?.forEach { (k, v) -> props.put(k, v) }
        eventParams.forEach { (k, v) -> props.put(k, v) }
        userId?.let { props.put("user_id", it) }
        properties?.keys()?.forEach { props.put(it, properties.get(it)) }
        if (eventCode != null) callback?.onTrackEvent(eventCode, props)
        synchronized(events) { events.add(Event(type, eventCode, eventName, props)) }
        if (configuration?.logOpen != false) Log.d("NiuData", "$type $eventCode $eventName $props")
    }
}

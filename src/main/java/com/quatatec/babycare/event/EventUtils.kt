/*
 * Wraps the NiuDataAPI analytics SDK and the XNPlusConfigApi reporting setup behind static
 * helpers. initNiu must run first: it binds EventPrefs, configures and starts NiuDataAPI, installs
 * TrackEventCallback, then reports a device identifier. The tracking helpers log under one debug
 * tag, convert string maps to JSONObject and forward them. Identifier reports pass through
 * onlyOnce, so each empty or non-empty report is sent at most once while its pref flag stays
 * stored.
 */
package com.quatatec.babycare.event

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.quatatec.babycare.device.DeviceUtil
import com.quatatec.plus.statistic.device2.DeviceIdReader
import com.quatatec.plus.statistic.device2.EventPrefs
import com.quatatec.plus.statistic.permission.PermissionEvents
import com.quatatec.plus.statistic.plus.XNPlusConfigApi
import com.quatatec.plus.statistic.plus.XNPlusTag
import com.quatatec.statistic.Configuration
import com.quatatec.statistic.NiuDataAPI
import org.json.JSONObject

object EventUtils {

    private const val DEBUG_TAG = "__debug_event"

    @JvmStatic
    fun onClick(eventCode: String?, eventName: String?, map: Map<String, String?>? = null) {
        Log.d(DEBUG_TAG, "trackClick, eventCode = $eventCode, eventName = $eventName, map = $map")
        NiuDataAPI.trackClick(eventCode, eventName, toJSONObject(map))
    }

    @JvmStatic
    fun onEvent(eventCode: String?, eventName: String?, map: Map<String, String?>? = null) {
        Log.d(DEBUG_TAG, "trackEvent, eventCode = $eventCode, eventName = $eventName, map = $map")
        NiuDataAPI.trackEvent(eventCode, eventName, toJSONObject(map))
    }

    @JvmStatic
    fun onPageEnd(eventCode: String?, eventName: String?, map: Map<String, String?>? = null) {
        Log.d(DEBUG_TAG, "onPageEnd, eventCode = $eventCode, eventName = $eventName, map = $map")
        // Unlike onClick and onEvent, a null map reaches onPageEnd as null rather than as an empty
        // JSONObject.
        NiuDataAPI.onPageEnd(eventCode, eventName, if(map != null) toJSONObject(map) else null)
    }

    @JvmStatic
    fun onPageStart(eventCode: String?, eventName: String?, map: Map<String, String?>? = null) {
        Log.d(DEBUG_TAG, "onPageStart, eventCode = $eventCode, eventName = $eventName, map = $map")
        NiuDataAPI.onPageStart(eventCode, eventName)
    }


    // Runs the block only the first time for the given key; the flag is kept in prefs.
    private fun onlyOnce(key: String, block: () -> Unit) {
        // The flag is written before the block runs, so a block that throws still counts as done
        // and is not run again.
        if (!EventPrefs.instance.getBoolean(key, false)) {
            EventPrefs.instance.setBoolean(key, true)
            block.invoke()
        }
    }

    private fun reportIMEI(imei: String) {
        // Two keys let an empty id and a later non-empty id each be sent once. A first call with
        // "" reports "", a later call with "abc" still reports "abc", and any further call does
        // nothing.
        val key = if (imei.isEmpty()) { "sp_imei_empty" } else { "sp_imei_not_empty" }
        onlyOnce(key) { NiuDataAPI.setIMEI(imei) }
    }

    private fun setOAID(context: Context) {
        // The OAID received here also goes to reportIMEI, so on this path it fills the IMEI field.
        // It is added as the "oaid" event parameter as well.
        DeviceUtil.getOAID(context) {
            NiuDataAPI.setOaid(it)
            reportIMEI(it)
            NiuDataAPI.addEventParam("oaid", it)
        }
    }


    private fun toJSONObject(params: Map<String, String?>?): JSONObject {
        val json = JSONObject()
        if (params != null) {
            // Entries with null values are dropped, so {"a":"1","b":null} becomes {"a":"1"}, and a
            // null map gives an empty object.
            for ((key: String, value: String?) in params) {
                if(value != null){
                    json.put(key, value)
                }
            }
        }
        return json
    }


    fun initNiu(
        context: Application,
        channel: String,
        productId : String,
        serverUrl : String,
        businessUrl : String,
        openLog: Boolean ,
        commonParam: Map<String, String>,
    ){
        try {
            // Runs before setOAID or setIMEI below, which reach EventPrefs through onlyOnce.
            EventPrefs.instance.setApplication(context)

            val configuration = Configuration()
            configuration.channel(channel)
            configuration.setTimelyReport(true)
            configuration.serverUrl(serverUrl)
            configuration.businessUrl(businessUrl)
            if (openLog) {
                configuration.logOpen()
            } else {
                configuration.logClose()
            }
            configuration.setHeartbeatMode(1)
            // An empty productId leaves the configuration's product id unset.
            if(!TextUtils.isEmpty(productId)){
                configuration.setProductId(productId)
            }

            for ((key: String, value: String) in commonParam) {
                configuration.addCommonParam(key, value)
            }

            NiuDataAPI.init(context, configuration)
            NiuDataAPI.setTrackEventCallback(TrackEventCallback())

            // Android 10 (API 29) and later report the OAID, while older versions read the device
            // id instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setOAID(context)
            } else {
                setIMEI(context)
            }

        } catch (e: Throwable) {
            // Any failure is printed and swallowed, so the steps after the failing one are skipped
            // without telling the caller.
            e.printStackTrace()
        }
    }

    fun initNiuPlus(
        application: Application,
        bigDataRealUrl : String,
        bigDataDelayUrl : String,
        businessUrl : String,
        appId : String,
        channel: String,
        productName : String,
        isDebug: Boolean
    ){
        // Business reporting gets no delay URL, and debug mode is set on the instance after build.
        XNPlusConfigApi.getInstance()
            .setAppendReportUrl(XNPlusTag.TAG_BIG_DATA, bigDataRealUrl, bigDataDelayUrl)
            .setAppendReportUrl(XNPlusTag.TAG_BUSINESS, businessUrl, null)
            .setAppId(appId)
            .setMarketName(channel)
            .setProductName(productName)
            .build(application)
        XNPlusConfigApi.getInstance().setDebug(isDebug)
    }

    fun onGrant(isGrant: Boolean, map: Map<String, String>? = null){
        val params = HashMap<String, String>()
        params["permission"] = "phone"
        if (isGrant) {
            params["permission_result"] = "1"
        } else {
            params["permission_result"] = "0"
        }
        if (map != null) {
            // Caller entries go in after the defaults, so a map holding "permission_result" to "x"
            // replaces the "1" or "0" chosen from isGrant.
            params.putAll(map)
        }

        PermissionEvents.onGrant(params)

        Log.d(DEBUG_TAG, "onGrant, params = $params")

    }


    fun logout(){
        NiuDataAPI.logout()
    }

    fun setUserId(userId : String){
        NiuDataAPI.setUserId(userId)
    }

    fun setPhone(phone : String){
        NiuDataAPI.phone(phone)
    }

    fun setIMEI(context: Context){
        val imei = DeviceIdReader.instance.getDeviceId(context)
        // A null device id becomes "" and is sent under the empty-id flag.
        reportIMEI(imei ?: "")
    }

}

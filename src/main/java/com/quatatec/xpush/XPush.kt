/*
 * Serves as the single entry point of a push client. init stores the Application and the server
 * URLs, and it reconnects the socket when XPushSp already holds a nonzero id and a token. register
 * calls the API, then persists the id and the built token and hands them to XPushApiClient.
 * setAliasAndTag connects the socket only on success, and clearAliasAndTag wipes the stored id and
 * token and disconnects. Event listeners live in one shared list that other code reads through
 * allPushEventListeners.
 */
package com.quatatec.xpush

import android.app.Application
import com.quatatec.plus.statistic.config.XPushConfig
import com.quatatec.plus.statistic.logging3.XPushLogger
import com.quatatec.xpush.api.AliasAndTagParam
import com.quatatec.xpush.api.RegisterParam
import com.quatatec.xpush.api.XPushApiClient
import com.quatatec.xpush.api.XPushException
import com.quatatec.xpush.models.XPushRes
import com.quatatec.xpush.socket.XPushWebSocketManager
import com.quatatec.xpush.utils.XPushSp

object XPush {

  /**
   * This is set only by init, and getApplication throws XPushException while it is still null.
   */
  private var mApp: Application ? = null
  /**
   * Registration skips a listener that is already present by equals, so each listener appears at
   * most once.
   */
  private val mOnPushEventListeners = mutableListOf<OnPushEventListener>()

  fun getApplication() =
      mApp ?: throw XPushException("XPushClient 没有进行初始化")

  fun init(application: Application, isDebug: Boolean, apiHostUrl: String, socketHostUrl: String) {

    XPushLogger.enabled = isDebug

    XPushLogger.logDebug("main", "init, isDebug = $isDebug, apiHostUrl = $apiHostUrl, socketHostUrl = $socketHostUrl")

    mApp = application

    XPushConfig.apiHostUrl = apiHostUrl
    XPushConfig.socketHostUrl = socketHostUrl

    // Reconnect right away when a previous registration is stored
    if (xPushId() != 0 && XPushSp.getToken().isNotEmpty())
      XPushWebSocketManager.connect()
  }

  suspend fun register(appKey: String, deviceId: String): Int?
      = register(RegisterParam(appKey, deviceId))

  suspend fun register(param: RegisterParam): Int? {
    XPushLogger.logDebug("main", "register begin, param = $param")
    // 保存 AppKey、DeviceId
    XPushSp.saveAppKey(param.app_key)
    XPushSp.saveDeviceId(param.device_id)
    // Any exception from the API call is printed and turned into null, so a network failure ends
    // in the failure branch below instead of propagating.
    val registerBean = try {
      XPushApiClient.getApi().registerDevice(param)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
    val id = registerBean?.id
    val accessToken = registerBean?.access_token
    // Both id and access_token must be present. If either is missing the call returns null, and
    // only the app key and device id saved above remain stored.
    return if (id == null || accessToken == null) {
      XPushLogger.logError("main", "register failed, registerBean = $registerBean")
      null
    } else {
      XPushLogger.logDebug("main", "register success, id = $id")

      val token = XPushApiClient.buildToken(accessToken)

      // 保存 id、token
      XPushSp.saveId(id)
      XPushSp.saveToken(token)

      XPushApiClient.setToken(token)
      // The device id is read back from XPushSp, which is the value saved at the start of this
      // call.
      XPushApiClient.setDeviceId(XPushSp.deviceId())
      id
    }
  }

  suspend fun setAliasAndTag(aliases: List<String>, tags: List<String>): Boolean
      = setAliasAndTag(AliasAndTagParam(aliases, tags))

  suspend fun setAliasAndTag(param: AliasAndTagParam): Boolean {
    XPushLogger.logDebug("main", "setAliasAndTag begin, param = $param")
    val aliasAndTagBean = try {
      XPushApiClient.getApi().updateDeviceProperties(param)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
    // A null or false ok and a caught exception all count as failure, and the socket is connected
    // only when ok is true.
    return if (aliasAndTagBean?.ok != true) {
      XPushLogger.logError("main", "setAliasAndTag failed, $aliasAndTagBean")
      false
    } else {
      XPushWebSocketManager.connect()
      true
    }
  }

  suspend fun clearAliasAndTag(): Boolean {
    XPushLogger.logDebug("main", "clearAliasAndTag")
    // This call has no try, so an API exception propagates before the local id and token are
    // cleared. Otherwise the method always returns true.
    XPushApiClient.getApi().updateDeviceProperties(AliasAndTagParam.empty())
    // A zero id and an empty token fail the check in init, so later inits do not reconnect.
    XPushSp.saveId(0) // 保存id
    XPushSp.saveToken("") // 保存 token
    XPushApiClient.setToken("")
    XPushWebSocketManager.disconnect()
    return true
  }

  fun xPushId() = XPushSp.getId()

  fun registerPushEventListener(onPushEventListener: OnPushEventListener) {
    if (!mOnPushEventListeners.contains(onPushEventListener))
      mOnPushEventListeners.add(onPushEventListener)
  }

  fun unRegisterPushEventListener(onPushEventListener: OnPushEventListener) {
    mOnPushEventListeners.remove(onPushEventListener)
  }

  /**
   * This returns the live list typed as List, so callers see later registrations and removals.
   */
  fun allPushEventListeners(): List<OnPushEventListener> = mOnPushEventListeners

  fun disConnect() {
    XPushWebSocketManager.disconnect()
  }

  interface OnPushEventListener {
    fun onPushEvent(pushRes: XPushRes)
  }
}

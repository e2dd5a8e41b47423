/*
 * Stores the app key, token, integer id and device id in one private SharedPreferences file and
 * reads them back, with each getter returning an empty string or zero when nothing is stored.
 */
package com.quatatec.xpush.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.quatatec.xpush.XPush

object XPushSp {
    /**
     * Opened on first use, so XPush.init must already have run before any read or
     * write here.
     */
    private val sp: SharedPreferences by lazy {
        XPush.getApplication().getSharedPreferences(
            SP_NAME_XPUSH,
            Context.MODE_PRIVATE
        )
    }

    fun saveAppKey(appKey: String) {
        // The edit extension applies asynchronously by default, so later reads see the new value
        // at once while the disk write may finish afterwards.
        sp.edit {
            putString(KEY_APP_KEY, appKey)
        }
    }

    fun saveToken(token: String) {
        sp.edit {
            putString(KEY_TOKEN, token)
        }
    }

    fun saveId(id: Int) {
        sp.edit {
            putInt(KEY_ID, id)
        }
    }

    fun saveDeviceId(deviceId: String) {
        sp.edit {
            putString(KEY_DEVICE_ID, deviceId)
        }
    }

    fun appKey(): String {
        return sp.getString(KEY_APP_KEY, "") ?: ""
    }

    fun getToken(): String {
        return sp.getString(KEY_TOKEN, "") ?: ""
    }

    fun getId(): Int {
        // A stored zero cannot be told apart from no id ever saved.
        return sp.getInt(KEY_ID, 0)
    }

    fun deviceId(): String {
        return sp.getString(KEY_DEVICE_ID, "") ?: ""
    }

    private const val SP_NAME_XPUSH = "sp_name_xpush"
    private const val KEY_APP_KEY = "key_app_key"
    private const val KEY_TOKEN = "key_token"
    private const val KEY_ID = "key_id"
    private const val KEY_DEVICE_ID = "key_device_id"
}

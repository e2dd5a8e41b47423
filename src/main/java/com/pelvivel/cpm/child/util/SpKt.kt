/*
 * Keeps the app's login, consent, progress and temporary lock state in one private
 * SharedPreferences file, exposed as extension properties that read with fixed defaults and write
 * one key per edit. Reads never return null: missing strings come back empty, numbers as zero and
 * flags as false, except installNewNotice, which defaults to true. The properties work on any
 * SharedPreferences receiver, so these keys only reach this file when called on spMain.
 */
package com.pelvivel.cpm.child.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.quatatec.plus.statistic.buildconfig.AppContextHolder

// SharedPreferences名字
const val SP_NAME_MAIN = "main"
// token的key
const val KEY_TOKEN = "token"
// 用户id的key
const val KEY_ID = "id"
// 纬度的key
const val LATITUDE = "latitude"
// 经度的key
const val LONGITUDE = "longitude"
// 新安装提示的key
const val INSTALL_NEW_NOTICE = "install_new"
// 是否同意用户协议
const val KEY_AGREE_USER_PROTOCOL = "key_agree_user_protocol"
// 是否显示上报设置完成的界面
const val KEY_COMPLETE_SHOWED = "key_complete_showed"
// 上报设置完成失败
const val KEY_REPORT_SET_COMPLETE_FAILED = "key_report_set_complete_failed"
// 权限是否授权成功
const val KEY_PERMISSION_GRANT = "key_permission_grant"

/**
 * 临时锁屏的开始结束时间
 */
const val KEY_TEMP_LOCK_START = "key_temp_lock_start"
/**
 * Both lock keys hold Long values that read 0 when unset.
 */
const val KEY_TEMP_LOCK_END = "key_temp_lock_end"
//绑定成功上传的时间
const val KEY_BIND_SUCCESS_TIME = "key_bind_success_time"
//设置成功上传的时间
const val KEY_SET_SUCCESS_TIME = "key_set_success_time"
//deviceId
const val KEY_DEVICE_ID = "key_device_id"

/**
 * Opened on first access through AppContextHolder, so the holder needs a context by then; later
 * reads reuse the same instance.
 */
val spMain: SharedPreferences by lazy { AppContextHolder.getContext().getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE) }

/**
 * 用户token
 */
var SharedPreferences.token: String
    get() = getString(KEY_TOKEN, null) ?: ""
    set(value) {
        // The core-ktx edit call applies asynchronously by default, so the new value is visible in
        // memory at once but may reach disk later.
        edit {
            putString(KEY_TOKEN, value)
        }
    }

/**
 * 用户ID
 */
var SharedPreferences.id: Int
    get() = getInt(KEY_ID, 0)
    set(value) {
        // An unset id reads 0, which cannot be told apart from a stored id of 0.
        edit {
            putInt(KEY_ID, value)
        }
    }

/**
 * Defaults to true, so it reads true on a fresh install until something stores false.
 */
var SharedPreferences.installNewNotice: Boolean
    get() = getBoolean(INSTALL_NEW_NOTICE, true)
    set(value) {
        edit {
            putBoolean(INSTALL_NEW_NOTICE, value)
        }
    }

/**
 * 纬度
 */
val SharedPreferences.latitude: String
    get() = getString(LATITUDE, null) ?: ""

/**
 * 经度
 */
val SharedPreferences.longitude: String
    get() = getString(LONGITUDE, null) ?: ""

var SharedPreferences.agreeUserProtocol: Boolean
    get() = getBoolean(KEY_AGREE_USER_PROTOCOL, false)
    set(value) {
        edit {
            putBoolean(KEY_AGREE_USER_PROTOCOL, value)
        }
    }

var SharedPreferences.completeShowed: Boolean
    get() = getBoolean(KEY_COMPLETE_SHOWED, false)
    set(value) {
        edit {
            putBoolean(KEY_COMPLETE_SHOWED, value)
        }
    }

var SharedPreferences.reportSetCompleteFailed: Boolean
    get() = getBoolean(KEY_REPORT_SET_COMPLETE_FAILED, false)
    set(value) {
        edit {
            putBoolean(KEY_REPORT_SET_COMPLETE_FAILED, value)
        }
    }

var SharedPreferences.permissionGrant: Boolean
    get() = getBoolean(KEY_PERMISSION_GRANT, false)
    set(value) {
        edit {
            putBoolean(KEY_PERMISSION_GRANT, value)
        }
    }

/**
 * 临时锁屏的开始时间
 */
var SharedPreferences.tempLockStart: Long
    get() = getLong(KEY_TEMP_LOCK_START, 0)
    set(value) {
        edit {
            putLong(KEY_TEMP_LOCK_START, value)
        }
    }


/**
 *  临时锁屏的结束时间
 */
var SharedPreferences.tempLockEnd: Long
    get() = getLong(KEY_TEMP_LOCK_END, 0)
    set(value) {
        edit {
            putLong(KEY_TEMP_LOCK_END, value)
        }
    }
//设置成功上传的时间
var SharedPreferences.setSuccessTime: String
    get() =  getString(KEY_SET_SUCCESS_TIME, "")?:""
        set(value) {
            // The default is already an empty string; the elvis only narrows the nullable return
            // type.
            edit { putString(KEY_SET_SUCCESS_TIME, value) }
        }

var SharedPreferences.deviceId: String
    get() =  getString(KEY_DEVICE_ID, "")?:""
    set(value) {
        edit { putString(KEY_DEVICE_ID, value) }
    }


package com.quatatec.plus.statistic.device2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * 埋点模块自己的开关存储，需先 setApplication
 */
class EventPrefs private constructor() {

    private lateinit var prefs: SharedPreferences

    fun setApplication(application: Application) {
        prefs = application.getSharedPreferences("sp_event", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }

    companion object {
        val instance by lazy { EventPrefs() }
    }
}

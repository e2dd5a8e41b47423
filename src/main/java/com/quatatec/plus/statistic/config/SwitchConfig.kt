package com.quatatec.plus.statistic.config

import androidx.core.content.edit
import com.pelvivel.cpm.child.util.KEY_BIND_SUCCESS_TIME
import com.pelvivel.cpm.child.util.spMain

/**
 * 绑定授权时间：绑定成功时保存，帮助页读取
 */
object SwitchConfig {

    fun saveTime(time: String) {
        spMain.edit { putString(KEY_BIND_SUCCESS_TIME, time) }
    }

    fun bindSuccessTime(): String = spMain.getString(KEY_BIND_SUCCESS_TIME, "") ?: ""
}

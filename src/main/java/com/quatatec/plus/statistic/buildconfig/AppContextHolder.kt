package com.quatatec.plus.statistic.buildconfig

import android.app.Application
import android.content.Context

/**
 * 全局 Application 持有者，由 Application.onCreate 调用 init
 */
object AppContextHolder {

    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun get(): Application = application

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application
}

/*
 * Sets up the shared libraries once per process. If a token is already stored, it also starts and
 * binds the guard service, so a bound device resumes guarding after a restart without opening any
 * page.
 */
package com.pelvivel.cpm.child

import android.app.Application
import com.pelvivel.cpm.child.service.GuardService
import com.pelvivel.cpm.child.util.PushUtils
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.buildconfig.BuildConfig
import com.quatatec.plus.statistic.http.HttpHeaders
import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import com.quatatec.plus.statistic.logging2.LogUtils
import com.quatatec.plus.statistic.system.AppServiceStarter

/**
 * 应用入口：初始化各个库，注册没有其他地方启动的部分
 */
class ChildApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        LogUtils.init(BuildConfig.DEBUG)
        ActivityUtils.register(this)
        UserFlow.register(this)
        // Before binding, the stored token may be empty, and the header then carries that value;
        // onUnBindSuccessBlock sets it back to empty.
        HttpHeaders.addHeader("Authorization", spMain.token)
        PushUtils.init()
        // An empty token means the device is not bound, so nothing is guarded at startup before
        // binding.
        if (spMain.token.isNotEmpty()) AppServiceStarter.startAndBindService(this, GuardService::class.java)
    }
}

/*
 * Bound service that runs one upgrade check on the IO dispatcher when it is created. Destroying
 * the service cancels the check, so a download still running at that point stops with it.
 */
package com.pelvivel.cpm.child.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.pelvivel.cpm.child.util.UpgradeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 升级服务：启动时检查新版本，下载并安装
 */
class UpgradeService : Service() {
    private val scope = MainScope()

    /**
     * The binder carries no interface; binding only keeps the service alive.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onCreate() {
        super.onCreate()
        scope.launch(Dispatchers.IO) { UpgradeUtils.checkAndUpgrade(this@UpgradeService) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

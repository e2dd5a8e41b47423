package com.quatatec.plus.statistic.system

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * 启动并绑定服务，绑定让服务随应用进程保持运行
 */
object AppServiceStarter {

    private const val TAG = "AppServiceStarter"

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            DebugLog.debug(TAG, "onServiceConnected, $name")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            DebugLog.debug(TAG, "onServiceDisconnected, $name")
        }
    }

    fun startAndBindService(context: Context, clazz: Class<out Service>) {
        val intent = Intent(context, clazz)
        context.startService(intent)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}

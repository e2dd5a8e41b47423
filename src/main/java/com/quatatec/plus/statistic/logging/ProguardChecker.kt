/*
 * A Gson ExclusionStrategy that skips no field or class; each field Gson asks about is posted as a
 * ProguardCheckTask to one HandlerThread, started with the companion, where the shared
 * ProguardCheckListener checks it without delaying serialization.
 */
package com.quatatec.plus.statistic.logging

import android.os.Handler
import android.os.HandlerThread
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class ProguardChecker : ExclusionStrategy {
    override fun shouldSkipField(info: FieldAttributes?): Boolean {
        handler.post(ProguardCheckTask(info))
        return false
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }


    companion object {
        // 负责规则校验
        private val handler = Handler(HandlerThread("check_proguard").apply { start() }.looper)
        private val listener = ProguardCheckListener()

        @JvmStatic
        fun getListener(): ProguardCheckListener {
            return listener
        }
    }
}

package com.quatatec.plus.statistic.logging

import android.os.Handler
import android.os.HandlerThread
import com.quatatec.plus.statistic.check.CheckInfo
import com.quatatec.plus.statistic.check.CheckListener

class ProguardChecker : CheckListener {
    /**
     * The check runs later on the check_proguard thread; false is returned without waiting for its
     * result.
     */
    override fun postCheck(info: CheckInfo?): Boolean {
        handler.post(ProguardCheckTask(info))
        return false
    }

    override fun isIgnored(clazz: Class<*>?): Boolean {
        return false
    }


    companion object {
        // 负责规则校验
        private val handler = Handler(HandlerThread("check_proguard").apply { start() }.looper)
        private val listener = ProguardChecker2()

        @JvmStatic
        fun getListener(): ProguardChecker2 {
            return listener
        }
    }
}

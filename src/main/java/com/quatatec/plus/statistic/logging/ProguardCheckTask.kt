package com.quatatec.plus.statistic.logging

import com.quatatec.plus.statistic.check.CheckInfo

class ProguardCheckTask(private val info: CheckInfo?) : Runnable {
    override fun run() {
        // Runs on the handler thread, and every task uses the same ProguardChecker2 instance.
        ProguardChecker.getListener().checkClasses(info)
    }

}

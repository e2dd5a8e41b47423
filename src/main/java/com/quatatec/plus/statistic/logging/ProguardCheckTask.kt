package com.quatatec.plus.statistic.logging

import com.google.gson.FieldAttributes

class ProguardCheckTask(private val info: FieldAttributes?) : Runnable {
    override fun run() {
        // Runs on the handler thread, and every task uses the same ProguardCheckListener instance.
        ProguardChecker.getListener().checkClasses(info)
    }

}

package com.quatatec.plus.statistic.handler

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler
 */
object MainHandler : Handler(Looper.getMainLooper())

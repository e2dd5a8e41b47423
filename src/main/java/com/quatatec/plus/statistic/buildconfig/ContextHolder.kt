package com.quatatec.plus.statistic.buildconfig

import android.content.Context

object ContextHolder {
    val instance: Context get() = AppContextHolder.getContext()
}

package com.quatatec.plus.statistic.app

/**
 * 应用的主题色
 */
object AppColors {
    fun highlight() = 0xFFFFBD43.toInt()
}

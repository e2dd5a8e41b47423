package com.quatatec.plus.statistic.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * 文字按宽度从 startColor 渐变到 endColor
 */
fun TextView.setGradientTextColor(startColor: Int = 0xFFFFBD43.toInt(), endColor: Int = 0xFFF5A623.toInt()) {
    paint.shader = LinearGradient(0f, 0f, paint.measureText(text.toString()), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    invalidate()
}

/*
 * Draws four L-shaped corner marks with a fixed colour and a 4 dp stroke.
 */
package com.pelvivel.cpm.child.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quatatec.plus.statistic.extensions.dpToPx

/**
 * 扫码框：在视图四角画出对焦角线
 */
class FocusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFBD43.toInt()
        strokeWidth = 4.dpToPx().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Each arm is an eighth of the shorter side; for a 400 by 800 px view that is 50 px.
        val len = minOf(w, h) / 8
        // 每个角：角点 (x, y)，水平线与竖线朝框内延伸
        for ((x, y) in listOf(0f to 0f, w to 0f, 0f to h, w to h)) {
            // Corners on the left or top edge draw toward positive x or y, and those on the right
            // or bottom edge toward negative, so every arm points inward. For example, corner (w,
            // h) draws to (w - len, h) and to (w, h - len).
            val dx = if (x == 0f) len else -len
            val dy = if (y == 0f) len else -len
            canvas.drawLine(x, y, x + dx, y, paint)
            canvas.drawLine(x, y, x, y + dy, paint)
        }
    }
}

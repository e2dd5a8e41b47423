// Stand-in for the wheel view library's WheelView (com.contrarywind.view, JCenter only, not served):
// draws the adapter's rows around the current one (centre row in the centre colour, between two
// divider lines) and moves the current row by vertical drags, reporting it to the listener.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class DividerType { FILL, WRAP }

    private var adapter: WheelAdapter<*>? = null
    private var listener: OnItemSelectedListener? = null
    private var visibleCount = 5
    private var lineSpacing = 1.6f
    private var cyclic = false
    private var colorCenter = 0xFF2A2A2A.toInt()
    private var colorOut = 0xFFA8A8A8.toInt()
    private var dividerColor = 0xFFD5D5D5.toInt()
    private var dividerType = DividerType.FILL
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = sp(16f) }
    private var downY = 0f

    var currentItem = 0
        set(value) {
            field = normalize(value)
            invalidate()
        }

    fun setAdapter(adapter: WheelAdapter<*>) { this.adapter = adapter; currentItem = currentItem }
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) { this.listener = listener }
    fun setItemsVisibleCount(count: Int) { visibleCount = if (count % 2 == 0) count + 1 else count; invalidate() }
    fun setLineSpacingMultiplier(multiplier: Float) { lineSpacing = multiplier; invalidate() }
    fun setCyclic(cyclic: Boolean) { this.cyclic = cyclic }
    fun setTextSize(size: Float) { paint.textSize = sp(size); invalidate() }
    fun setTextColorCenter(color: Int) { colorCenter = color; invalidate() }
    fun setTextColorOut(color: Int) { colorOut = color; invalidate() }
    fun setDividerType(type: DividerType) { dividerType = type; invalidate() }
    fun setDividerColor(color: Int) { dividerColor = color; invalidate() }
    fun setDividerWidth(width: Int) { paint.strokeWidth = width.toFloat(); invalidate() }

    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    private fun count() = adapter?.getItemsCount() ?: 0

    private fun normalize(index: Int): Int {
        val n = count()
        if (n == 0) return 0
        return if (cyclic) ((index % n) + n) % n else index.coerceIn(0, n - 1)
    }

    private fun rowHeight() = paint.textSize * lineSpacing

    override fun onDraw(canvas: Canvas) {
        val n = count()
        if (n == 0) return
        val row = rowHeight()
        val centerY = height / 2f
        for (offset in -(visibleCount / 2)..(visibleCount / 2)) {
            val index = currentItem + offset
            if (!cyclic && (index < 0 || index >= n)) continue
            paint.color = if (offset == 0) colorCenter else colorOut
            val baseline = centerY + offset * row - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(adapter!!.getItem(normalize(index)).toString(), width / 2f, baseline, paint)
        }
        paint.color = dividerColor
        val left = if (dividerType == DividerType.FILL) 0f else width / 4f
        val right = width - left
        canvas.drawLine(left, centerY - row / 2, right, centerY - row / 2, paint)
        canvas.drawLine(left, centerY + row / 2, right, centerY + row / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                // A drag moves the wheel one whole row per row height of travel. Unlike the
                // library's WheelView, there is no fling, inertia or settling scroll.
                val steps = ((downY - event.y) / rowHeight()).toInt()
                if (steps != 0) {
                    currentItem += steps
                    downY -= steps * rowHeight()
                }
            }
            // The listener is told on every lift or cancel, even after a tap that changed no row.
            // The library's WheelView reports the selection once its scroll has settled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onItemSelected(currentItem)
        }
        return true
    }
}

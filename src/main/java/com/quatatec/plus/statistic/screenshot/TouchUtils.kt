package com.quatatec.plus.statistic.screenshot

import android.view.MotionEvent
import android.view.View

object TouchUtils {

    /**
     * 检查触摸事件的坐标是否在指定视图内。
     *
     * 此函数计算给定视图在屏幕上的位置，并与触摸事件的坐标进行比较。
     * 如果触摸事件的坐标位于视图的界限之内，则函数返回true，表明触摸在视图内部。
     *
     * 注意：该方法假定视图已经正确地附加到窗口，并且其位置信息可用。
     *
     * @param view 要检查的视图。为null时返回false。
     * @param ev 触摸事件。
     * @return 如果触摸事件在指定视图内，则返回true；否则返回false。
     */
    fun isTouchInsideView(view: View?, ev: MotionEvent): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        // location receives the view's top-left corner in screen coordinates. Edges are inclusive,
        // so a view at x=100 with width 50 accepts 100 through 150.
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val width = view.width
        val height = view.height

        // rawX and rawY are screen coordinates too; x and y are relative to the receiving view
        return ev.rawX >= x && ev.rawX <= x + width && ev.rawY >= y && ev.rawY <= y + height
    }
}

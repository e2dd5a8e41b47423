package com.quatatec.plus.statistic.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager

/**
 * 悬浮窗基类（TYPE_APPLICATION_OVERLAY，需悬浮窗权限）
 */
abstract class AbsFloatWindow {
    lateinit var windowManager: WindowManager
    private var view: View? = null

    protected abstract fun createView(context: Context): View

    protected open fun layoutParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT
    )

    fun isShowing() = view != null

    open fun show(context: Context) {
        if (view != null) return
        if (!::windowManager.isInitialized) {
            windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        view = createView(context).also { windowManager.addView(it, layoutParams()) }
    }

    open fun dismiss(context: Context) {
        view?.let { windowManager.removeView(it) }
        view = null
    }
}

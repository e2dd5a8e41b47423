/*
 * Detects the soft keyboard from the global layout passes of a root view and scrolls that root up
 * so an attached target view stays visible. attach stores the target and registers the listener,
 * and detach undoes both. onGlobalLayout changes isKeyboardShowing when the height crosses the
 * threshold. On a show it calls onKeyboardChanged to compute and animate the scroll, and on a hide
 * it calls resetScroll to animate the scroll back. keyboardHeight carries the applied offset
 * between the two.
 */
package com.quatatec.plus.statistic.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

open class KeyboardHeightObserver
constructor(val activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    // Holds the scroll offset last computed by onKeyboardChanged, not the raw keyboard height, and
    // it can be negative.
    open var keyboardHeight = 0
    open var isKeyboardShowing = false
    open var scrollTarget: View? = null
    private fun getNavBarHeight(context: Context): Int {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val displaySize = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(displaySize)
        } else {
            display.getSize(displaySize)
        }
        // Real display height minus usable height, for example 2340 - 2214 = 126; a negative
        // result is clamped to 0.
        val navBarHeight = displaySize.y - screenHeight
        return if (navBarHeight < 0) {
            0
        } else navBarHeight
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    open fun resetScroll() {
        val anim: ValueAnimator
        // Animates the scroll back from keyboardHeight to 0 over 200 ms; a negative height means
        // no scroll happened.
        anim = ValueAnimator.ofInt(maxOf(keyboardHeight, 0), 0)
        anim.duration = 200
        anim.addUpdateListener { animation ->
            activityRootView.scrollTo(0, animation?.animatedValue as? Int ?: 0)
        }
        anim.start()
    }

    /**
     * 键盘弹出
     */
    open fun onKeyboardChanged(height: Int) {
        val context = activityRootView.context
        val r = Rect()
        scrollTarget?.getGlobalVisibleRect(r)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Example: height 800, screen 2000 and target bottom 1500 give 300; subtracting a status
        // bar of 60 and a nav bar of 0 leaves 240 to scroll. With no target, r stays empty, so its
        // bottom is 0.
        var offset = height - (screenHeight - r.bottom)
        offset = offset - getStatusBarHeight(context) - getNavBarHeight(context)
        keyboardHeight = offset
        // A zero or negative offset means the target already sits above the keyboard, so no scroll
        // runs.
        if (keyboardHeight > 0) {
            val anim: ValueAnimator
            anim = ValueAnimator.ofInt(0, keyboardHeight)
            anim.duration = 200
            anim.addUpdateListener { animation ->
                activityRootView.scrollTo(0, animation?.animatedValue as? Int ?: 0)
            }
            anim.start()
        }
    }

    fun detach() {
        activityRootView.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        scrollTarget = null
    }

    fun attach(targetView: View) {
        scrollTarget = targetView
        activityRootView.viewTreeObserver
            .addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        //r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r)
        val rootView = activityRootView.rootView
        // Root height minus visible frame height; a heightDiff of exactly 300 changes neither
        // state.
        val heightDiff = rootView.height - (r.bottom - r.top)
        if (!isKeyboardShowing && heightDiff > 300) { // if more than 300 pixels, its probably a keyboard...
            isKeyboardShowing = true
            onKeyboardChanged(heightDiff)
        } else if (isKeyboardShowing && heightDiff < 300) {
            isKeyboardShowing = false
            resetScroll()
        }
    }
}

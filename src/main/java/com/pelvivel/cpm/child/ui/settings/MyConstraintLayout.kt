/*
 * A ConstraintLayout that hands the back key to a callback whenever one is set.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 悬浮窗的根布局：窗口没有 Activity，返回键由它交给 [onBack]
 */
class MyConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var onBack: (() -> Unit)? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While onBack is set, both the down and the up events are consumed so nothing else sees
        // the key, but the callback runs only once, on ACTION_UP. With onBack null, the key is
        // handled normally.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && onBack != null) {
            if (event.action == KeyEvent.ACTION_UP) onBack?.invoke()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}

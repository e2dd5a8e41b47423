/*
 * Shows toasts through tasks posted to MainHandler, by default using one shared, lazily built
 * rounded text view as the toast content; Int receivers are read as string resources first.
 */
package com.pelvivel.cpm.child.ex

import android.view.Gravity
import android.widget.Toast
import com.aries.ui.view.radius.RadiusTextView
import com.quatatec.plus.statistic.buildconfig.ContextHolder
import com.quatatec.plus.statistic.extensions.dpToPx
import com.quatatec.plus.statistic.handler.MainHandler

/**
 * Built once on first use and reused by every custom toast, so each call overwrites the text of
 * the previous one.
 */
val toastView: RadiusTextView by lazy {
    RadiusTextView(ContextHolder.instance).apply {
        setPadding(30.dpToPx(), 14.dpToPx(), 30.dpToPx(), 14.dpToPx())
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 16f
        delegate.setBackgroundColor(0x80000000.toInt())
        delegate.setRadius(8f)
    }
}

@JvmOverloads
fun Int.toast(duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
    ContextHolder.instance.getString(this).toast(duration, gravity)
}

@JvmOverloads
fun CharSequence.toast(
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int = Gravity.CENTER,
    customView: Boolean = true,
) {
    // Setting the text and showing the toast both happen inside the posted task, not directly on
    // the caller's stack.
    MainHandler.post {
        if (customView) {
            toastView.text = this
            Toast(ContextHolder.instance).apply {
                this.duration = duration
                setGravity(gravity, 0, 0)
                view = toastView
            }.show()
        } else {
            Toast.makeText(ContextHolder.instance, this, duration)
                .apply { setGravity(gravity, 0, 0) }.show()
        }
    }
}

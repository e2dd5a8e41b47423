/*
 * A floating message at the top of the screen, showing the app icon and a text, that dismisses
 * itself after DURATION milliseconds.
 */
package com.pelvivel.cpm.child.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.os.postDelayed
import com.pelvivel.cpm.child.databinding.ChildAppToastGenLayoutBinding
import com.quatatec.plus.statistic.handler.MainHandler
import com.quatatec.plus.statistic.overlay.AbsFloatWindow

/**
 * 顶部提醒（如受限应用即将到达限制时间），3秒后消失
 */
object Notice : AbsFloatWindow() {
    private const val DURATION = 3000L
    /**
     * createView reads msg, so show assigns it before the window is shown.
     */
    private var msg: CharSequence = ""

    fun show(context: Context, msg: CharSequence) {
        // Cancels any pending dismiss posted with this object as the token and closes a message
        // still on screen. A new message therefore restarts the full 3000 ms timer instead of
        // being cut short by the old one.
        MainHandler.removeCallbacksAndMessages(this)
        dismiss(context)
        this.msg = msg
        show(context)
        MainHandler.postDelayed(DURATION, this) { dismiss(context) }
    }

    override fun createView(context: Context): View =
        ChildAppToastGenLayoutBinding.inflate(LayoutInflater.from(context)).also {
            it.ivIcon.setImageDrawable(context.applicationInfo.loadIcon(context.packageManager))
            it.tvMsg.text = msg
        }.root

    override fun layoutParams() = super.layoutParams().apply {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        gravity = Gravity.TOP
        // FLAG_NOT_TOUCHABLE lets touches pass through the message to whatever is underneath.
        flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }
}

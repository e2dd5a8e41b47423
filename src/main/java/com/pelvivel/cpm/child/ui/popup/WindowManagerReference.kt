/*
 * Wraps an AbsFloatWindow as a Kotlin no-argument property reference whose get reads that window's
 * windowManager on each call.
 */
package com.pelvivel.cpm.child.ui.popup

import com.quatatec.plus.statistic.overlay.AbsFloatWindow
import kotlin.jvm.internal.PropertyReference0Impl

class WindowManagerReference(receiver: AbsFloatWindow) : PropertyReference0Impl(
    receiver,
    AbsFloatWindow::class.java, "windowManager", "getWindowManager()Landroid/view/WindowManager;", 0
) {
    override fun get(): Any? {
        return (receiver as AbsFloatWindow).windowManager
    }
}

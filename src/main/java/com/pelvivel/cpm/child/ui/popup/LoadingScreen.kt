/*
 * A floating window whose view is the full-screen loading layout, inflated whenever AbsFloatWindow
 * calls createView.
 */
package com.pelvivel.cpm.child.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pelvivel.cpm.child.databinding.ChildAppLayoutLoadingScreenBinding
import com.quatatec.plus.statistic.overlay.AbsFloatWindow

/**
 * 回桌面时盖住系统桌面的全屏加载页
 */
object LoadingScreen : AbsFloatWindow() {
    override fun createView(context: Context): View =
        ChildAppLayoutLoadingScreenBinding.inflate(LayoutInflater.from(context)).root
}

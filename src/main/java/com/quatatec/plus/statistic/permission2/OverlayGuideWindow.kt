package com.quatatec.plus.statistic.permission2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.pelvivel.cpm.child.databinding.ChildAppActivityRequestOverlayGuideBinding
import com.pelvivel.cpm.child.event.pageIdMap
import com.pelvivel.cpm.child.ui.settings.showGuide
import com.quatatec.babycare.event.EventUtils
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.overlay.AbsFloatWindow

/**
 * 指引动画的悬浮窗版（指引页打不开时用）：点击或返回键关闭并上报点击事件
 */
class OverlayGuideWindow : AbsFloatWindow() {
    private var guideView: ((Context) -> View)? = null

    fun show(dimensionRatio: String, assetName: String, height: Int, eventCode: String, eventName: String, pageId: String) {
        guideView = { context ->
            val binding = ChildAppActivityRequestOverlayGuideBinding.inflate(LayoutInflater.from(context))
            binding.lottieView.showGuide(dimensionRatio, height, assetName)
            val close = {
                EventUtils.onClick(eventCode, eventName, pageIdMap(pageId))
                dismiss(context)
            }
            binding.rootLayout.onBack = close
            binding.rootLayout.setOnClickListener { close() }
            binding.root
        }
        show(AppContextHolder.getContext())
    }

    override fun createView(context: Context) = guideView!!(context)

    // 可获得焦点，返回键才能交给根布局
    override fun layoutParams() = super.layoutParams().apply { flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN }
}

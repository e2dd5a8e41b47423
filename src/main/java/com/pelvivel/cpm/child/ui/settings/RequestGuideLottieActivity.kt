/*
 * An activity that plays a Lottie guide chosen by intent extras, reports page and click events
 * from further extras, and closes on any tap. The extension showGuide sizes the animation view and
 * loads the asset.
 */
package com.pelvivel.cpm.child.ui.settings

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelvivel.cpm.child.databinding.ChildAppActivityLottieBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.extensions.dpToPx

/**
 * 开启权限的动画指引，盖在系统设置页上；点击任意处关闭
 */
class RequestGuideLottieActivity : BindingActivity<ChildAppActivityLottieBinding>() {

    /**
     * The page event comes entirely from the extras event_code, event_name and current_page_id; a
     * missing extra gives a null field.
     */
    override fun pageEvent() = PageEvent(
        intent.getStringExtra("event_code"), intent.getStringExtra("event_name"), intent.getStringExtra("current_page_id")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the shared RequestGuide flag as soon as the guide is created.
        RequestGuide.targetActivityIsShow = true
        // The height defaults to 350 when the caller passes no height extra.
        binding.lottieView.showGuide(
            intent.getStringExtra("dimensionRatio"), intent.getIntExtra("height", 350), intent.getStringExtra("assetName")
        )
        binding.root.delayClick {
            // The tap reports a second pair of extras, event_code2 and event_name2, before the
            // page closes.
            trackClick(intent.getStringExtra("event_code2"), intent.getStringExtra("event_name2"))
            finish()
        }
    }
}

/**
 * 按指引的宽高比、高度（dp）播放 assets 中的动画
 */
fun LottieAnimationView.showGuide(dimensionRatio: String?, height: Int, assetName: String?) {
    (layoutParams as ConstraintLayout.LayoutParams).also {
        it.dimensionRatio = dimensionRatio
        // The height arrives in dp and is converted with dpToPx before it is set on the layout
        // params.
        it.height = height.dpToPx()
    }
    // With a null asset name, the view keeps whatever animation it already had.
    assetName?.let { setAnimation(it) }
}

package com.pelvivel.cpm.child.ui.settings

import android.os.Bundle
import com.pelvivel.cpm.child.databinding.ChildAppLayoutRequestPermissionBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.event.PageEventProvider
import com.quatatec.plus.statistic.widget.setGradientTextColor

open class RequestPermissionActivity : BindingActivity<ChildAppLayoutRequestPermissionBinding>() {

    override fun pageEvent(): PageEvent {
        return PageEventProvider.instance.pageEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brands not listed keep the tv12 text from the layout.
        when {
            DeviceInfo.isOppo() -> binding.tv12.text = "需要设置悬浮窗权限"
            DeviceInfo.isVivo() || DeviceInfo.isXiaomiOrMeitu() || DeviceInfo.isHuawei() -> {
                binding.tv12.text = "需要设置其他应用上权限"
            }
        }
        binding.tv11.setGradientTextColor()
        binding.tv21.setGradientTextColor()
        binding.tv31.setGradientTextColor()
    }

}

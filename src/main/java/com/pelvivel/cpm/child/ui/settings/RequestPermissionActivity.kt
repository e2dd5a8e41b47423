/*
 * Shows the three-step permission setup screen. Its buttons open overlay settings together with
 * the delayed overlay guide, open accessibility settings, or open RequestPermissionListActivity.
 * Each time the screen resumes, it re-reads the step states from permissionSetting(), shows one
 * check mark per completed step, and passes control to UserFlow.nav once all steps are done.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.databinding.ChildAppLayoutRequestPermissionBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.permission.PermissionPageTracker
import com.quatatec.plus.statistic.system.AccessibilityHelper
import com.quatatec.plus.statistic.system.OverlayPermissionHelper
import com.quatatec.plus.statistic.widget.setGradientTextColor

open class RequestPermissionActivity : BindingActivity<ChildAppLayoutRequestPermissionBinding>() {

    override fun pageEvent(): PageEvent {
        return PermissionPageTracker.getPageEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            // Oppo gets the overlay wording and the other three brands share another label. Any
            // other device keeps the text from the layout.
            DeviceInfo.isOppo() -> binding.tv12.text = "需要设置悬浮窗权限"
            DeviceInfo.isVivo() || DeviceInfo.isXiaomiOrMeitu() || DeviceInfo.isHuawei() -> {
                binding.tv12.text = "需要设置其他应用上权限"
            }
        }
        binding.tv11.setGradientTextColor()
        binding.tv21.setGradientTextColor()
        binding.tv31.setGradientTextColor()
        binding.btn1.delayClick {
            OverlayPermissionHelper.openOverlaySettings(this)
            // The guide is posted with a 1000 ms delay, so it starts after the settings page has
            // been opened. This activity is passed as the NavigationHost.
            RequestGuide.showOverlayGuide(this)
        }
        binding.btn2.delayClick { AccessibilityHelper.openAccessibilitySettings(this) }
        binding.btn3.delayClick { startActivity(Intent(this, RequestPermissionListActivity::class.java)) }
    }

    /**
     * 从设置页回来时重新检测：完成的步骤打勾，全部完成进入下一步
     */
    override fun onResume() {
        super.onResume()
        val steps = permissionSetting().steps(this)
        // zip stops at the shorter list, so checks beyond the number of steps keep their
        // visibility. Example: steps [true, false, true] shows c11 and c31 and hides c21.
        listOf(binding.c11, binding.c21, binding.c31).zip(steps) { check, done -> check.isVisible = done }
        // all returns true on an empty list, so with no steps the flow moves on at once.
        if (steps.all { it }) UserFlow.nav(this)
    }

}

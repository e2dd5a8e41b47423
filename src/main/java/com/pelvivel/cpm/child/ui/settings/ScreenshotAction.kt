package com.pelvivel.cpm.child.ui.settings

import com.pelvivel.cpm.child.util.ScreenshotApi
import com.quatatec.plus.statistic.lifecycle.ActivityUtils

/**
 * 截屏权限申请动作封装
 */
object ScreenshotAction : () -> Boolean {
    override fun invoke(): Boolean {
        return try {
            // checkNotNull throws when there is no top activity, and the catch turns that into
            // false.
            ScreenshotApi.startScreenCaptureIntent(checkNotNull(ActivityUtils.getTopActivity()))
            true
        } catch (e: Exception) {
            // 调用失败
            false
        }
    }
}

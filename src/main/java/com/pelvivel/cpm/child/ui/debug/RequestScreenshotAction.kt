/*
 * Debug action that passes the given activity to SpecialPermissionHelper.requestScreenshot and
 * does nothing else.
 */
package com.pelvivel.cpm.child.ui.debug

import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper
import com.quatatec.babycare.base.base.BaseActivity

object RequestScreenshotAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        SpecialPermissionHelper.requestScreenshot(activity)
    }
}

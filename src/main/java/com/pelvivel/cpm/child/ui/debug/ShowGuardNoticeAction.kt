/*
 * Debug action that shows a Notice popup on the activity. The popup's message comes from
 * GuardRepo.noticeMsgByAppLabel for one fixed app label.
 */
package com.pelvivel.cpm.child.ui.debug

import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.ui.popup.Notice
import com.quatatec.babycare.base.base.BaseActivity

object ShowGuardNoticeAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        Notice.show(activity, GuardRepo.noticeMsgByAppLabel("微信"))
    }
}

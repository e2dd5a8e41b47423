/*
 * Debug action that calls ReportRepo.write with the fixed tag "debug" and ignores the activity.
 */
package com.pelvivel.cpm.child.ui.debug

import com.pelvivel.cpm.child.repo.ReportRepo
import com.quatatec.babycare.base.base.BaseActivity

object ReportWriteAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        ReportRepo.write("debug")
    }
}

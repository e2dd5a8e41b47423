/*
 * Debug action that calls ReportRepo.upload with the fixed tag "debug" and ignores the activity.
 */
package com.pelvivel.cpm.child.ui.debug

import com.pelvivel.cpm.child.repo.ReportRepo
import com.quatatec.babycare.base.base.BaseActivity

object ReportUploadAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        ReportRepo.upload("debug")
    }
}

/*
 * Debug action that, when invoked, hands the given activity straight to SystemPageHelper.open.
 */
package com.pelvivel.cpm.child.ui.debug

import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.system.SystemPageHelper

object OpenSystemPageAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        SystemPageHelper.open(activity)
    }
}

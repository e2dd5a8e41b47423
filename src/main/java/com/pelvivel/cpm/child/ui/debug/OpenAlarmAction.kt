/*
 * Debug action that, when invoked, hands the given activity straight to
 * IntentResolveUtils.openAlarm.
 */
package com.pelvivel.cpm.child.ui.debug

import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.system.IntentResolveUtils

object OpenAlarmAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        IntentResolveUtils.openAlarm(activity)
    }
}

/*
 * Completion page that sets completeShowed as soon as it is created, so leaving without a tap
 * still counts as shown; the desk button hands navigation back to UserFlow.
 */
package com.pelvivel.cpm.child.ui.bind

import android.os.Bundle
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.databinding.ChildAppActivityBindCompleteBinding
import com.pelvivel.cpm.child.util.completeShowed
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.extensions.delayClick

/**
 * 绑定并设置完成页：显示过一次后 UserFlow 不再打开它
 */
class BindCompleteActivity : BindingActivity<ChildAppActivityBindCompleteBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spMain.completeShowed = true
        binding.tvDesk.delayClick { UserFlow.nav(this) }
    }
}

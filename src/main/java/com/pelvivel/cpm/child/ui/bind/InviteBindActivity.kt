/*
 * Invite-code bind page. It sends the entered code with the invite type through its own
 * BindViewModel. Like the scan path, it calls UserFlow.nav once the bind succeeds.
 */
package com.pelvivel.cpm.child.ui.bind

import android.os.Bundle
import androidx.activity.viewModels
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.databinding.ChildAppActivityInviteBindBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.extensions.delayClick

/**
 * 绑定码绑定页
 */
class InviteBindActivity : BindingActivity<ChildAppActivityInviteBindBinding>() {

    private val viewModel: BindViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvConfirm.delayClick {
            // The code is sent as entered; no length or format check happens here.
            viewModel.bind(BindParentParam.TYPE_INVITE, binding.inputCodeView.code)
        }
        viewModel.bindSuccess.observe(this) { UserFlow.nav(this) }
    }
}

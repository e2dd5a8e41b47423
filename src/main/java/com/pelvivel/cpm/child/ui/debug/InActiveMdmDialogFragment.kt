/*
 * A dialog that compares the typed text with SecretUtil.secretCode() and, on a match, calls
 * setEnabled(false) on the object returned by mdmFactory().
 */
package com.pelvivel.cpm.child.ui.debug

import android.os.Bundle
import android.view.View
import com.pelvivel.cpm.child.databinding.ChildAppFragmentInActiveMdmBinding
import com.pelvivel.cpm.child.ex.toast
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.util.SecretUtil
import com.quatatec.babycare.base.binding.BindingDialogFragment
import com.quatatec.plus.statistic.extensions.delayClick

/**
 * 取消企业模式：输入当天的验证码后关闭MDM托管
 */
class InActiveMdmDialogFragment : BindingDialogFragment<ChildAppFragmentInActiveMdmBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        binding.tvCancel.delayClick { dismissAllowingStateLoss() }
        binding.tvConfirm.delayClick {
            // The input is trimmed and compared ignoring case, so " ab12 " matches a code of
            // "AB12". A wrong code keeps the dialog open so the user can try again.
            if (binding.etSecret.text.toString().trim().equals(SecretUtil.secretCode(), ignoreCase = true)) {
                mdmFactory().setEnabled(false)
                "已取消企业模式".toast()
                dismissAllowingStateLoss()
            } else {
                "验证码错误".toast()
            }
        }
    }
}

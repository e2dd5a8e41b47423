/*
 * Shows the agreement dialog layout inside this activity's own root, with clickable protocol
 * titles in the top text and a toggle icon. Confirming without the toggle selected only reveals
 * the tip. With it selected, agreement is stored in two places and then
 * AgreementManager.showAgreementDialog is called.
 */
package com.pelvivel.cpm.child.ui.protocol

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.pelvivel.cpm.child.databinding.ChildAppActivityAgreementBinding
import com.pelvivel.cpm.child.databinding.ChildAppDialogAgreementBinding
import com.pelvivel.cpm.child.ui.bind.ProtocolHelper
import com.pelvivel.cpm.child.util.agreeUserProtocol
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.agreement.AgreementManager
import com.quatatec.plus.statistic.extensions.setClickSpan

/**
 * 用户协议和隐私政策：勾选并同意后进入下一步，不同意则退出
 */
class AgreementActivity : BindingActivity<ChildAppActivityAgreementBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachToParent is true, so the dialog layout becomes part of binding.root rather than a
        // separate window.
        val dialog = ChildAppDialogAgreementBinding.inflate(layoutInflater, binding.root, true)
        val ss = SpannableString.valueOf(dialog.tvTopContent.text)
        // Each setClickSpan call gives a title, a colour and a click action that opens the
        // matching protocol page. The finished span is then applied to the text view.
        ss.setClickSpan("《用户协议》", 0xFFFFBD43.toInt()) { ProtocolHelper.toUserProtocol(this) }
        ss.setClickSpan("《隐私政策》", 0xFFFFBD43.toInt()) { ProtocolHelper.toPrivacyProtocol(this) }
        dialog.tvTopContent.setClickSpan(ss)
        // The icon and its label share this listener, so tapping either flips the selection. It
        // also hides a tip left by an earlier failed confirm.
        val toggle = View.OnClickListener {
            dialog.icAgree.isSelected = !dialog.icAgree.isSelected
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // the tip appears or disappears.
            dialog.tvTips.visibility = View.INVISIBLE
        }
        dialog.icAgree.setOnClickListener(toggle)
        dialog.tvAgree.setOnClickListener(toggle)
        dialog.tvLeft.setOnClickListener { finish() }
        dialog.tvRight.setOnClickListener {
            if (!dialog.icAgree.isSelected) {
                dialog.tvTips.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // AgreementManager and the spMain flag are both set before the next dialog is shown.
            AgreementManager.setAgreed()
            spMain.agreeUserProtocol = true
            AgreementManager.showAgreementDialog(this)
        }
    }
}

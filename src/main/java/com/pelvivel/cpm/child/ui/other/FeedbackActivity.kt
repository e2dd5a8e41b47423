/*
 * Collects feedback text and a contact choice, then asks FeedbackViewModel to submit them and
 * reacts to its boolean feedbackResult. The activity implements ActionLoadingListener, so the view
 * model drives the loading overlay through showActionLoading and hideActionLoading.
 */
package com.pelvivel.cpm.child.ui.other

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.pelvivel.cpm.child.databinding.ChildAppActivityFeedbackBinding
import com.pelvivel.cpm.child.ex.toast
import com.pelvivel.cpm.child.ui.widget.contactSelector
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.vm_action.loading.FragmentActionLoading
import com.quatatec.plus.statistic.loading.ActionLoadingListener

/**
 * 意见反馈
 */
class FeedbackActivity : BindingActivity<ChildAppActivityFeedbackBinding>(), ActionLoadingListener {

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity is passed both as the lifecycle owner and as the listener, so the view
        // model's loading state reaches the two overrides below.
        viewModel.observeActionLoading(this, this)
        binding.ivBack.setOnClickListener { finish() }
        // Shows the current character count; a null Editable counts as 0.
        binding.etContent.doAfterTextChanged { binding.tvRealSize.text = (it?.length ?: 0).toString() }
        binding.rlSelect.setOnClickListener {
            // The selector receives the label's current text and writes the picked value back into
            // the same label.
            contactSelector(current = binding.tvSelect.text.toString()) { binding.tvSelect.text = it }
                .show(supportFragmentManager)
        }
        binding.tvSubmit.setOnClickListener { viewModel.feedback() }
        // Only a true result closes the page. False keeps the form filled in so the user can
        // submit again.
        viewModel.feedbackResult.observe(this) { success ->
            if (success) {
                "提交成功".toast()
                finish()
            } else {
                "网络不可用，提交失败".toast()
            }
        }
    }

    override fun showActionLoading() {
        // The loading fragment is placed in android.R.id.content, covering the whole content area
        // of the activity.
        FragmentActionLoading.showLoading(supportFragmentManager, android.R.id.content)
    }

    override fun hideActionLoading() {
        FragmentActionLoading.dismissLoading(supportFragmentManager)
    }
}

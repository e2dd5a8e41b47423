/*
 * Home page with a feedback button, a close button that hands over to UserFlow.toDesktop, and a
 * hidden tap target on the main image that SecretUtil sets up.
 */
package com.pelvivel.cpm.child

import android.content.Intent
import android.os.Bundle
import com.pelvivel.cpm.child.databinding.ChildAppActivityMainBinding
import com.pelvivel.cpm.child.ui.other.FeedbackActivity
import com.pelvivel.cpm.child.util.SecretUtil
import com.quatatec.babycare.base.binding.BindingActivity

/**
 * 主页（托管模式或演示模式）
 */
class MainActivity : BindingActivity<ChildAppActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.feedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.tvClose.setOnClickListener {
            // Leaving this page goes through UserFlow rather than finish, so the flow decides the
            // next screen.
            UserFlow.toDesktop(this)
        }
        SecretUtil.setSecretClick(binding.ivMain)
    }
}

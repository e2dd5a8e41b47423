/*
 * Builds a debug screen with a toolbar, an info text filled by SecretUtil.secretInfo, and a
 * clickable view that opens InActiveMdmDialogFragment only when the MDM from mdmFactory is both
 * available and enabled, otherwise showing a toast.
 */
package com.pelvivel.cpm.child.ui.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelvivel.cpm.child.databinding.ChildAppActivitySecretBinding
import com.pelvivel.cpm.child.ex.toast
import com.pelvivel.cpm.child.mdm.isMdmAvailable
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.util.SecretUtil
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.base.toolbar.baseToolbar
import com.quatatec.plus.statistic.extensions.delayClick
import kotlinx.coroutines.launch

class SecretActivity : BindingActivity<ChildAppActivitySecretBinding>() {

    override fun createToolbar(): View {
        return baseToolbar("帮助")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvInActiveMdm.delayClick {
            // Both checks must pass; if either is false the dialog is never shown and only the
            // toast appears.
            if (mdmFactory().isMdmAvailable && mdmFactory().isEnabled()) {
                InActiveMdmDialogFragment().show(supportFragmentManager)
            } else {
                "已取消企业模式".toast()
            }
        }
        // lifecycleScope cancels this when the activity is destroyed and runs on the main
        // dispatcher, so setting the text here is allowed.
        lifecycleScope.launch {
            binding.tvInfo.text = SecretUtil.secretInfo(this@SecretActivity)
        }
    }
}

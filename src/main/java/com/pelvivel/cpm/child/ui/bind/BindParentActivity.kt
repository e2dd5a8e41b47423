/*
 * Bind page with two ways in: a QR scan result goes straight to BindViewModel.bind, and the
 * invite-code button opens InviteBindActivity. Success is observed on the view model and handed to
 * UserFlow.nav. The switch-to-parent row appears only when a host has set
 * ChildSDK.switchToParentHandler.
 */
package com.pelvivel.cpm.child.ui.bind

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelvivel.cpm.child.ChildSDK
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.databinding.ChildAppActivityBindParentBinding
import com.pelvivel.cpm.child.repo.ConfigRepo
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.scan.QrScanner
import com.quatatec.plus.statistic.extensions.delayClick
import kotlinx.coroutines.launch

/**
 * 绑定家长页：扫家长端二维码，或（服务器开启时）输入绑定码
 */
class BindParentActivity : BindingActivity<ChildAppActivityBindParentBinding>() {

    private val viewModel: BindViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProtocolHelper.renderingProtocol(binding.tvProtocol, this)
        binding.tvScan.delayClick {
            QrScanner.startCustomScan<ChildCustomScanActivity>(this) {
                viewModel.bind(BindParentParam.TYPE_SCAN, it)
            }
        }
        // Shown first from the cached config, then set again after the fetch below, so a
        // server-side change appears while the page is open.
        binding.tvInviteCode.isVisible = ConfigRepo.isInviteCodeEnable()
        binding.tvInviteCode.delayClick { startActivity(Intent(this, InviteBindActivity::class.java)) }
        binding.groupSwitch.isVisible = ChildSDK.switchToParentHandler != null
        // The switch runs in lifecycleScope, so it is cancelled if the page is destroyed first.
        binding.tvSwitch.delayClick { lifecycleScope.launch { viewModel.switchToParent() } }
        // LiveData replays its latest value to a new observer, so a page recreated after a success
        // navigates again.
        viewModel.bindSuccess.observe(this) { UserFlow.nav(this) }
        lifecycleScope.launch {
            ConfigRepo.fetchConfigSync()
            binding.tvInviteCode.isVisible = ConfigRepo.isInviteCodeEnable()
        }
    }
}

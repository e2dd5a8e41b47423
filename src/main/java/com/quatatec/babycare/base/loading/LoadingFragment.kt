/*
 * Passes a view model's action-loading events to a loading indicator shown over the host activity;
 * initViewModel registers this fragment as the listener.
 */
package com.quatatec.babycare.base.loading

import androidx.viewbinding.ViewBinding
import com.quatatec.babycare.base.vm.VMFragment
import com.quatatec.babycare.vm_action.loading.FragmentActionLoading
import com.quatatec.plus.statistic.loading.ActionLoadingListener

abstract class LoadingFragment<VM : LoadingViewModel, B: ViewBinding>: VMFragment<VM, B>(), ActionLoadingListener {

    override fun hideActionLoading() {
        FragmentActionLoading.dismissLoading(requireActivity().supportFragmentManager)
    }

    override fun showActionLoading() {
        // The activity's fragment manager and its root content container let the indicator cover
        // the whole screen, not just this fragment's view.
        FragmentActionLoading.showLoading(requireActivity().supportFragmentManager, android.R.id.content)
    }

    override fun initViewModel() {
        viewModel.observeActionLoading(this, this)

    }

}

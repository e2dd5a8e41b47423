/*
 * Lists the special permissions this device needs; each row shows whether its permission is on and
 * opens its setting page when tapped. onCreate builds the step header once. onResume reloads the
 * list every time the page comes back, so a permission turned on in system settings shows up on
 * return. Once every listed permission checks true, UserFlow.nav moves on.
 */
package com.pelvivel.cpm.child.ui.settings

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.pelvivel.cpm.child.R
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.databinding.ChildAppActivityRequestPermissionListBinding
import com.pelvivel.cpm.child.databinding.ChildAppItemSpecialPermissionBinding
import com.pelvivel.cpm.child.databinding.ChildAppLayoutRequestPermissionHeaderBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.page.ViewBindingItemBinder
import com.quatatec.plus.statistic.permission.PermissionPageTracker
import kotlinx.coroutines.launch

/**
 * 其他权限列表（设置第 3 步）：本机型需要的特殊权限及其状态，点击去开启；全部开启后进入下一步
 */
class RequestPermissionListActivity : BindingActivity<ChildAppActivityRequestPermissionListBinding>() {

    /**
     * Created lazily on first use in onCreate, so the binder is registered before the header and
     * the list are added.
     */
    private val adapter by lazy { createDecoratedAdapter { it.addItemBinder(SpecialPermissionBinder()) } }

    override fun pageEvent() = PermissionPageTracker.getPageEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val header = ChildAppLayoutRequestPermissionHeaderBinding.inflate(layoutInflater)
        // Step 3 lights all three markers of StepView.
        header.stepView.setStep(3)
        header.tvStep.text = "第3步，共3步"
        // The countdown in this shared header is hidden on this page.
        header.countdown.isVisible = false
        adapter.addHeaderView(header.root)
        binding.rvPermission.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope because required is a suspend function; the coroutine is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val list = SpecialPermission.required()
            adapter.setList(list)
            // An empty required list also passes all, so a device that needs nothing is sent
            // straight on.
            if (list.all { it.check(this@RequestPermissionListActivity) }) UserFlow.nav(this@RequestPermissionListActivity)
        }
    }
}

class SpecialPermissionBinder : ViewBindingItemBinder<SpecialPermission, ChildAppItemSpecialPermissionBinding>() {
    override fun convert(holder: BinderVBHolder<ChildAppItemSpecialPermissionBinding>, data: SpecialPermission) {
        // The status is checked each time the row is bound, not cached.
        val set = data.check(context)
        holder.viewBinding.tvLabel.text = data.label
        holder.viewBinding.tvAction.text = if (set) "已开启" else "去开启"
        holder.viewBinding.ivSelected.setImageResource(if (set) R.drawable.child_app_ph_selected else R.drawable.child_app_ph_unselected)
        holder.itemView.delayClick {
            // The click is tracked first; then request runs, and its boolean result goes straight
            // to record.
            PermissionPageTracker.trackPermissionClick(data)
            // 设置页打不开时记为申请失败（见 getFailedPermissionList）
            data.record(context, data.request(context))
        }
    }
}

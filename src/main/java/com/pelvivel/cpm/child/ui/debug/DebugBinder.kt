/*
 * Binds a debug list entry to a button showing the entry's label. A click resolves the hosting
 * page's activity and, if that activity is a BaseActivity, either runs the entry's action or
 * starts the entry's class.
 */
package com.pelvivel.cpm.child.ui.debug

import android.content.Intent
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.pelvivel.cpm.child.databinding.ChildAppItemDebugBinding
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.navigation.getActivity
import com.quatatec.plus.statistic.page.ViewBindingItemBinder

class DebugBinder: ViewBindingItemBinder<DebugViewModel.DebugData, ChildAppItemDebugBinding>() {

    override fun convert(holder: BinderVBHolder<ChildAppItemDebugBinding>, data: DebugViewModel.DebugData) {
        holder.viewBinding.btnDebug.text = data.label
        holder.itemView.delayClick {
            (pageInterface as? NavigationHost)?.getActivity()?.let {
                val act = it as? BaseActivity
                act ?: return@let
                // When action is null, the elvis falls back to launching data.clazz.
                data.action?.invoke(act) ?: act.startActivity(Intent(act, data.clazz))
            }
        }
    }
}

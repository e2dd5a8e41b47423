/*
 * Binds an installed-app row to the app's icon bitmap and its name. Tapping the upload label asks
 * the hosting AppListActivity to upload that app's icon, identified by name and package.
 */
package com.pelvivel.cpm.child.ui.debug

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.pelvivel.cpm.child.databinding.ChildAppItemAppListBinding
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.navigation.getActivity
import com.quatatec.plus.statistic.page.ViewBindingItemBinder

class InstalledAppBinder : ViewBindingItemBinder<AppHolderData, ChildAppItemAppListBinding>() {

    override fun convert(holder: BinderVBHolder<ChildAppItemAppListBinding>, data: AppHolderData) {
        holder.viewBinding.apply {
            ivIcon.setImageBitmap(data.bitmap)
            tvName.text = data.appName
            // pageInterface must be a NavigationHost, because the hard cast throws otherwise. If
            // the host activity is not an AppListActivity, the tap does nothing.
            tvUploadIcon.delayClick {
                (pageInterface as NavigationHost).getActivity()?.let {
                    (it as? AppListActivity)?.uploadAppIcon(data.appName, data.pkg)
                }
            }
        }
    }
}

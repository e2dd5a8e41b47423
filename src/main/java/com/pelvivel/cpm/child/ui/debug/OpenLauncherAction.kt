/*
 * Debug action that opens the Launcher activity through go2Next, building the intent from the
 * activity's getActivity() context.
 */
package com.pelvivel.cpm.child.ui.debug

import android.content.Intent
import androidx.core.os.bundleOf
import com.android.launcher3.Launcher
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.plus.statistic.navigation.getActivity
import com.quatatec.plus.statistic.navigation.go2Next

object OpenLauncherAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.go2Next(
            Intent(activity.getActivity(), Launcher::class.java).apply {
                // Attaches an empty extras bundle, and null is passed as go2Next's second
                // argument.
                putExtras(bundleOf())
            },
            null
        )
    }
}

/*
 * Prepares the switch on the IO dispatcher, then calls the optional parent handler with the
 * application; any failure is printed and shown as a toast.
 */
package com.pelvivel.cpm.child.ui.bind

import com.pelvivel.cpm.child.ChildSDK
import com.pelvivel.cpm.child.ex.toast
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BindViewModel.switchToParent() {
    try {
        withContext(Dispatchers.IO) {
            ChildSDK.prepareSwitchToParent()
        }
        // Skipped silently when no handler is set.
        ChildSDK.switchToParentHandler?.invoke(AppContextHolder.getApplication())
    } catch (e: Throwable) {
        e.printStackTrace()
        "切换失败".toast()
    }
}

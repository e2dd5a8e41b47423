/*
 * Stores a desktop-mode on/off flag under one key in spMain; it reads false when unset and is
 * written asynchronously through apply.
 */
package com.quatatec.plus.statistic.accessibility

import com.pelvivel.cpm.child.util.spMain

object DesktopModeStore {
    // 桌面模式是否开启
    fun isDesktopModeOpen(): Boolean {
        return spMain.getBoolean("is_desktop_mode_open", false)
    }

    fun setDesktopModeOpen(isOpen: Boolean) {
        val editor = spMain.edit()
        editor.putBoolean("is_desktop_mode_open", isOpen)
        editor.apply()
    }
}

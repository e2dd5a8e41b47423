/*
 * Reads the demo-mode flag from the main preferences; it is off when the key has never been
 * written.
 */
package com.pelvivel.cpm.child

import com.pelvivel.cpm.child.util.spMain

/**
 * 演示模式：与托管模式一样显示主页，不进入桌面模式
 */
object DemoMode {
    const val KEY_DEMO_MODE = "key_demo_mode"

    fun isOn(): Boolean = spMain.getBoolean(KEY_DEMO_MODE, false)
}

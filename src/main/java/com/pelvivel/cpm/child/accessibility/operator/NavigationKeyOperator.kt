/*
 * Two-step operator whose completion records the navigation-key setting as done; it stays idle
 * until setOperating(false) resets it.
 */
package com.pelvivel.cpm.child.accessibility.operator

import com.pelvivel.cpm.child.ui.settings.SpecialPermissionHelper

/**
 * 导航栏设置页（OPPO、vivo）：选择虚拟按键导航
 */
object NavigationKeyOperator : BaseOperator(
    { listOf("导航键", "虚拟按键") },
    { SpecialPermissionHelper.putNavigationKey(it, true) }
) {
    /**
     * false：还没开始操作，打开设置页后从第一步操作
     */
    fun setOperating(operating: Boolean) {
        if (!operating) reset()
    }
}

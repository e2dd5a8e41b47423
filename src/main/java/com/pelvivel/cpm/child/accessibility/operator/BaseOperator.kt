/*
 * Walks a list of texts, one successful click per call to operate, and runs onDone once after the
 * last text is clicked.
 */
package com.pelvivel.cpm.child.accessibility.operator

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import com.pelvivel.cpm.child.accessibility.PermissionSettingAccessibilityService

/**
 * 在系统设置页上自动操作：每个事件在当前窗口里找下一步的文字并点击，走完所有步骤后 onDone 记录结果。
 * 新建时不操作，reset 后从第一步开始。
 */
open class BaseOperator(
    private val steps: (Context) -> List<String> = { emptyList() },
    private val onDone: (Context) -> Unit = {},
) {
    // Int.MAX_VALUE is never below the step count, so a new operator stays idle until reset sets
    // it to 0.
    private var step = Int.MAX_VALUE

    fun reset() {
        step = 0
    }

    /**
     * 点击当前窗口中含 text 的控件（不可点击时点击其可点击的父控件）
     */
    fun click(text: String): Boolean {
        var node: AccessibilityNodeInfo? = PermissionSettingAccessibilityService.currentRootNode
            ?.findAccessibilityNodeInfosByText(text)?.firstOrNull()
        // Climbs to the nearest clickable ancestor; if there is none, the click fails and the same
        // step is tried again on a later event.
        while (node != null && !node.isClickable) node = node.parent
        return node?.performAction(AccessibilityNodeInfo.ACTION_CLICK) == true
    }

    fun operate(context: Context) {
        val texts = steps(context)
        // Advances only on a successful click. Example: with two texts, clicks at steps 0 and 1
        // bring step to 2, which equals size and triggers onDone; later calls do nothing until
        // reset.
        if (step < texts.size && click(texts[step]) && ++step == texts.size) onDone(context)
    }
}

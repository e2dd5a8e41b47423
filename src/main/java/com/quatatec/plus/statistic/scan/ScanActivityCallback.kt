package com.quatatec.plus.statistic.scan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.quatatec.babycare.toolbar.ToolbarAttachStyle

/**
 * 扫码页的标题栏：attachActivity 在内容视图设置之后，按 attachStyle 把 createToolbar 的标题栏加到页面上
 */
interface ScanActivityCallback {

    fun attachStyle(): ToolbarAttachStyle = ToolbarAttachStyle.LINEAR

    fun toolbarTopMargin(): Int = 0

    fun createToolbar(): View? = null

    fun attachActivity(activity: Activity) {
        val toolbar = createToolbar() ?: return
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val content = parent.getChildAt(0)
        parent.removeView(content)
        parent.addView(attachStyle().attach(content, toolbar, toolbarTopMargin()))
    }
}

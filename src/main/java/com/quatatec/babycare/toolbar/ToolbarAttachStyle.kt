package com.quatatec.babycare.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * 标题栏与内容的摆放方式：LINEAR 标题栏在内容上方，OVERLAY 标题栏浮在内容之上
 */
enum class ToolbarAttachStyle {
    LINEAR, OVERLAY;

    fun attach(content: View, toolbar: View, topMargin: Int): View {
        val context = content.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        return if (this == LINEAR) {
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(toolbar, LinearLayout.LayoutParams(match, wrap).apply { this.topMargin = topMargin })
                addView(content, LinearLayout.LayoutParams(match, 0, 1f))
            }
        } else {
            FrameLayout(context).apply {
                addView(content, FrameLayout.LayoutParams(match, match))
                addView(toolbar, FrameLayout.LayoutParams(match, wrap).apply { this.topMargin = topMargin })
            }
        }
    }
}

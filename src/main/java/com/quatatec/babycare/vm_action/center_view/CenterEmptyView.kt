/*
 * Builds a centered TextView with a default empty-state message and passes it to AbsCenterView as
 * the child. Instance setters change the message, from a string or a string resource, and place an
 * image above it. The companion's create applies an optional InCenter mode, message and image to a
 * new instance. The four createIn functions each call create with one fixed InCenter value.
 */
package com.quatatec.babycare.vm_action.center_view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quatatec.plus.statistic.util.DensityUtils

class CenterEmptyView(
    context: Context
) : AbsCenterView(
    buildTextView(context),
    context
) {

    /**
     * The cast holds because the view given to the superclass is the TextView made by
     * buildTextView.
     */
    val tvEmpty: TextView = getChild() as TextView

    fun setEmptyViewContent(emptyViewContent: String?) {
        tvEmpty.text = emptyViewContent
    }

    fun setEmptyViewImage(resId: Int) {
        // The image goes in the top slot, above the text; the zeros leave the other sides empty,
        // and a resId of 0 removes the image.
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    fun setEmptyViewContent(resId: Int) {
        tvEmpty.text = resources.getString(resId)
    }

    companion object {

        private fun buildTextView(context: Context): View {
            return TextView(context).apply {
                // All four slots are zero, so a new view shows text only until setEmptyViewImage
                // is called.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                setText("暂无内容")
                // Gap between the top image and the text: 16 dp, converted to pixels.
                compoundDrawablePadding = DensityUtils.dp2px(16)
                gravity = Gravity.CENTER
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createInParent(
            context: Context,
            emptyViewContent: String? = null,
            emptyViewImage: Int? = null
        ): CenterEmptyView = create(
            context,
            InCenter.CENTER_IN_PARENT,
            emptyViewContent,
            emptyViewImage
        )

        @JvmStatic
        @JvmOverloads
        fun createInScreen(
            context: Context,
            emptyViewContent: String? = null,
            emptyViewImage: Int? = null
        ): CenterEmptyView = create(
            context,
            InCenter.CENTER_IN_SCREEN,
            emptyViewContent,
            emptyViewImage
        )

        @JvmStatic
        @JvmOverloads
        fun createInScroll(
            context: Context,
            emptyViewContent: String? = null,
            emptyViewImage: Int? = null
        ): CenterEmptyView = create(
            context,
            InCenter.CENTER_IN_SCROLL,
            emptyViewContent,
            emptyViewImage
        )

        @JvmStatic
        @JvmOverloads
        fun createInVision(
            context: Context,
            emptyViewContent: String? = null,
            emptyViewImage: Int? = null
        ): CenterEmptyView = create(
            context,
            InCenter.CENTER_IN_VISION,
            emptyViewContent,
            emptyViewImage
        )

        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            inCenter: InCenter? = null,
            emptyViewContent: String? = null,
            emptyViewImage: Int? = null
        ): CenterEmptyView = CenterEmptyView(context).apply {
            // Each null argument is skipped, so create(context) keeps the default message, shows
            // no image and never calls setInCenter.
            inCenter?.also { setInCenter(it) }
            emptyViewContent?.also { setEmptyViewContent(it) }
            emptyViewImage?.also { setEmptyViewImage(it) }

        }
    }


}

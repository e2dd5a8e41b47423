// Stand-in for the radius views of the UIWidget library (com.aries.ui.view.radius, JitPack only, not
// served): plain Android views whose delegate paints a rounded, solid background.
package com.aries.ui.view.radius

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

class RadiusViewDelegate(private val view: View) {
    private val drawable = GradientDrawable()

    fun setBackgroundColor(color: Int) = apply {
        drawable.setColor(color)
        view.background = drawable
    }

    fun setRadius(radius: Float) = apply {
        drawable.cornerRadius = radius
        view.background = drawable
    }
}

open class RadiusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    val delegate = RadiusViewDelegate(this)
}

open class RadiusEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

open class RadiusRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)

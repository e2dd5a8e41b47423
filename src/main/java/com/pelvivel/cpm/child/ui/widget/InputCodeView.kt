/*
 * An EditText that sets its length limit, single-line mode, centring, spacing and background in
 * code at construction.
 */
package com.pelvivel.cpm.child.ui.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.pelvivel.cpm.child.R

/**
 * 绑定码输入框：单行，最多 [MAX_LENGTH] 位，居中显示
 */
class InputCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        // Assigning filters replaces any filters set in XML, so only the limit of MAX_LENGTH
        // characters remains.
        filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        isSingleLine = true
        gravity = Gravity.CENTER
        // letterSpacing is in ems, so 0.5 adds half a character width between characters.
        letterSpacing = 0.5f
        setBackgroundResource(R.drawable.child_app_input_bg)
    }

    /**
     * 输入的绑定码，去掉首尾空白
     */
    val code: String get() = text?.toString()?.trim().orEmpty()

    companion object {
        const val MAX_LENGTH = 8
    }
}

/*
 * Hands a freshly inflated loading layout to AbsCenterView as its content, forwarding the
 * attributes and default style.
 */
package com.quatatec.babycare.vm_action.center_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quatatec.babycare.vm_action.R

class CenterDataLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsCenterView(inflateView(context), context, attrs, defStyleAttr) {


    companion object {

        /**
         * Lives in the companion because it runs before the superclass constructor, when no
         * instance members exist yet.
         */
        private fun inflateView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.__vm_data_loading, null, false)
        }
    }

}

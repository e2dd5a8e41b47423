/*
 * Three indicator images, inflated into this layout, that setStep updates together.
 */
package com.pelvivel.cpm.child.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvivel.cpm.child.R
import com.pelvivel.cpm.child.databinding.ChildAppLayoutStepBinding

/**
 * 三步进度：第 1 步到当前步点亮
 */
class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = ChildAppLayoutStepBinding.inflate(LayoutInflater.from(context), this)

    fun setStep(step: Int) {
        // Index i is lit when i < step: setStep(2) lights the first two, 0 or less lights none,
        // and 3 or more lights all three.
        listOf(binding.step1, binding.step2, binding.step3).forEachIndexed { i, v ->
            v.setImageResource(if (i < step) R.drawable.child_app_ph_selected else R.drawable.child_app_ph_unselected)
        }
    }
}

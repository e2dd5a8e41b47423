/*
 * Builds toolbar views for a BaseActivity from BaseToolbarBinding; the titled overload passes its
 * settings to the lambda overload, which applies them before returning the root view.
 */
package com.quatatec.babycare.base.toolbar

import android.view.View
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.babycare.base.databinding.BaseToolbarBinding

fun BaseActivity.baseToolbar(
    decoration: BaseToolbarBinding.() -> Unit
): View {
    // The binding is inflated without a parent, so the caller must attach the returned root.
    val binding = BaseToolbarBinding.inflate(layoutInflater)
    decoration(binding)
    return binding.root
}

fun BaseActivity.baseToolbar(
    titleMsg: String,
    showBack: Boolean = true,
    showDivider: Boolean = false,
): View = baseToolbar {
    title.text = titleMsg
    if (showBack) {
        back.visibility = View.VISIBLE
    } else {
        back.visibility = View.GONE
    }
    // The click listener is attached even when the back button is hidden.
    back.setOnClickListener {
        onBackPressed()
    }
    if (showDivider) {
        divider.visibility = View.VISIBLE
    } else {
        divider.visibility = View.GONE
    }
}

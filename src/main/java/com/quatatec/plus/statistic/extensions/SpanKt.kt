/*
 * Makes parts of text clickable or coloured. A substring or index range becomes a ClickableSpan or
 * ForegroundColorSpan. The TextView overloads build the spannable, apply the span and then set up
 * the view so taps reach it.
 */
package com.quatatec.plus.statistic.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

fun Spannable.setClickSpan(clickStr: String, color: Int, isUnderlineText: Boolean = false, textSizeScale: Float = 1F, onClick: () -> Unit) {
  // Only the first occurrence of clickStr gets the span, and clickStr must be present in the text.
  indexOf(clickStr).let {
    setClickSpan(it, it + clickStr.length, color, isUnderlineText, textSizeScale, onClick)
  }
}

fun Spannable.setClickSpan(start: Int, end: Int, color: Int, isUnderlineText: Boolean = false, textSizeScale: Float = 1f, onClick: () -> Unit) {
  setSpan(object : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
      ds.color = color
      ds.isUnderlineText = isUnderlineText
      // The scale multiplies the paint's current size each time the draw state is updated.
      ds.textSize = ds.textSize * textSizeScale
    }

    override fun onClick(widget: View) = onClick()
  }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun TextView.setClickSpan(spannable: Spannable) {
  // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
  movementMethod = LinkMovementMethod.getInstance()
  // A transparent highlight hides the background that would otherwise appear on a tapped span.
  highlightColor = resources.getColor(android.R.color.transparent)
  text = spannable
}

fun TextView.setClickSpan(label: String, clickStr: String, color: Int, isUnderlineText: Boolean = false, textSizeScale: Float = 1F, onClick: () -> Unit) {
  val index = label.indexOf(clickStr)
  setClickSpan(label, index, index + clickStr.length, color, isUnderlineText, textSizeScale, onClick)
}

fun TextView.setClickSpan(label: String, start: Int, end: Int, color: Int, isUnderlineText: Boolean = false, textSizeScale: Float = 1f, onClick: () -> Unit) {
  val spannable = SpannableString.valueOf(label)
  spannable.setClickSpan(start, end, color, isUnderlineText, textSizeScale, onClick)
  setClickSpan(spannable)
}

fun Spannable.setForegroundColorSpan(target: String, color: Int): Spannable {
  // For example, "Total 42" with target "42" gives a span from 6 to 8. The target must occur in
  // the text.
  setSpan(ForegroundColorSpan(color), indexOf(target), indexOf(target) + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  return this
}

/*
 * View helpers for walking the view tree, debouncing clicks, finding the activity's root layout
 * and changing visibility in bulk.
 */
package com.quatatec.plus.statistic.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach

/**
 * The walk is depth-first: each child is followed at once by all of its descendants, and the view
 * itself is not included.
 */
fun View.allChildRecursion(): List<View> {
  val allChildren = mutableListOf<View>()
  if (this is ViewGroup) {
    forEach { child ->
      allChildren.add(child)
      allChildren.addAll(child.allChildRecursion())
    }
  }
  return allChildren
}

// Ignores clicks that follow the previous handled click within the delay
fun View.delayClick(listener: (view: View) -> Unit) {
  val delay: Long = 300
  // Each call keeps its own lastClickTime in the closure, so each view is debounced on its own.
  var lastClickTime: Long = 0

  setOnClickListener(object : View.OnClickListener {
    override fun onClick(view: View) {
      val currentTime = System.currentTimeMillis()
      if ((currentTime - lastClickTime) >= delay) {
        listener.invoke(view)
        // The time is updated only when a click is handled. With clicks at 1000, 1200 and 1300,
        // the second is dropped and the third runs.
        lastClickTime = currentTime
      }
    }
  })
}

/**
 * Returns the first child of the content frame, normally the layout set with setContentView, and
 * throws if there is none.
 */
fun Activity.getActivityContent(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)!!

fun View.removeSelf() {
  (parent as? ViewGroup)?.removeView(this)
}

fun setGone(vararg views: View?) {
  views.forEach {
    it?.visibility = View.GONE
  }
}

fun setInvisible(vararg views: View?) {
  views.forEach {
    it?.visibility = View.INVISIBLE
  }
}

fun setVisible(vararg views: View?) {
  views.forEach {
    it?.visibility = View.VISIBLE
  }
}

/*
 * Helpers around InputMethodManager that hide the keyboard for the focused window, force it open
 * for an EditText, and clear view references the manager holds in private fields. Clearing works
 * by reflection on those field names, with each access wrapped in runCatching so that failures are
 * ignored per field.
 */
package com.quatatec.plus.statistic.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat

object KeyboardUtils {

    fun clearInputMethodReferences(context: Context?) {
        if (context == null) return
        val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        val fields = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        fields.forEach { name ->
            runCatching {
                val field = imm?.javaClass?.getDeclaredField(name)
                if (field?.isAccessible == false) field.isAccessible = true
                val value = field?.get(imm)
                if (value is View) {
                    if (value.context === context) {
                        field?.set(imm, null)
                    } else {
                        // forEach and runCatching are inline, so this returns from
                        // clearInputMethodReferences itself and the remaining field names are not
                        // checked.
                        return
                    }
                }
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Nothing happens when no view has focus or the focused view has no window token.
        if (activity.currentFocus?.windowToken != null) {
            ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }

    fun showKeyboard(text: EditText?) {
        if (text == null) {
            return
        }
        // The view is made focusable first, since requestFocus has no effect on a view that is not
        // focusable.
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        text.requestFocusFromTouch()
        val imm = ContextCompat.getSystemService(text.context, InputMethodManager::class.java)
        imm?.showSoftInput(text, InputMethodManager.SHOW_FORCED)
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

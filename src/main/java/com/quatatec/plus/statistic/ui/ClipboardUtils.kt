/*
 * Writes plain text to the system clipboard as the primary clip. Clearing works by overwriting the
 * clip with empty text, and nothing happens if no ClipboardManager is available.
 */
package com.quatatec.plus.statistic.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

object ClipboardUtils {
    fun clearClipboard(context: Context) {
        copyText(context, "", "")
    }

    fun copyText(context: Context, label: CharSequence, text: CharSequence) {
        val manager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        manager?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

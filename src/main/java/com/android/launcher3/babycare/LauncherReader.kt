/*
 * Queries the home-screen launcher's settings content provider for its desktop items and logs each
 * row's id, item type, screen and intent string. read() is the entry point: it wraps loadApps() so
 * that any exception, such as a refused provider or a missing column, is logged instead of thrown.
 * The provider authority and table are chosen by the device vendor checks.
 */
package com.android.launcher3.babycare

import android.content.Context
import android.net.Uri
import android.util.Log
import com.quatatec.plus.statistic.device.DeviceInfo

object LauncherReader {
    const val miuiAuthority = "com.miui.home.launcher.settings"
    const val oppoAuthority = "com.oppo.launcher.settings"

    fun loadApps(context: Context) {
        // Fallback authority for devices that are neither OPPO nor Xiaomi/Meitu; OPPO is checked
        // first, so a device matching both uses the OPPO authority.
        var authority = "com.android.launcher.settings"
        // OPPO Launcher
        if (DeviceInfo.isOppo()) {
            authority = oppoAuthority
        } else if (DeviceInfo.isXiaomiOrMeitu()) {
            authority = miuiAuthority
        }
        val uri = Uri.parse("content://$authority/${if (DeviceInfo.isOppo()) "singledesktopitems" else "favorites"}")
        // A null cursor ends the load quietly, with nothing logged.
        val cursor = context.contentResolver.query(uri, arrayOf("_id", "itemType", "intent", "screen"), null,
            null, null, null) ?: return
        // getColumnIndexOrThrow throws if a column is absent; read() catches and logs that, and
        // use closes the cursor either way.
        cursor.use {
            val columnId = cursor.getColumnIndexOrThrow("_id")
            val columnItemType = cursor.getColumnIndexOrThrow("itemType")
            val columnIntent = cursor.getColumnIndexOrThrow("intent")
            val columnScreen = cursor.getColumnIndexOrThrow("screen")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnId)
                val itemType = cursor.getInt(columnItemType)
                val screen = cursor.getLong(columnScreen)
                val intentStr = cursor.getString(columnIntent)
                Log.d("LauncherReader", "item: $id $itemType $screen $intentStr")
            }
        }
    }

    fun read(context: Context) {
        try {
            loadApps(context)
        } catch (e: Exception) {
            Log.e("LauncherReader", "load error", e)
        }
    }
}

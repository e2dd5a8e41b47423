/*
 * Places this launcher's own first widget on the desktop if no instance of it is bound yet.
 * tryAddToDesktop looks up the widget list row whose package equals the launcher's package, takes
 * its first widget, then asks AppWidgetManager for existing ids of that provider. It queues a
 * pending add only when none exist. If the popup data provider lists no matching row, or the row
 * has no widgets, the call only logs and returns.
 */
package com.android.launcher3.child

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import com.android.launcher3.Launcher
import com.android.launcher3.model.WidgetItem
import com.android.launcher3.widget.PendingAddWidgetInfo
import com.android.launcher3.widget.WidgetListRowEntry
import kotlin.jvm.JvmStatic

object DefaultWidgetHelper {
    const val tag = "DefaultWidgetHelper"

    private fun addToDesktop(launcher: Launcher, item: WidgetItem) {
        Log.d(tag, "addToDesktop, spanX = ${item.spanX}, spanY = ${item.spanY}")
        // Uses container -100 and screen 0 as given, at cell (0,0) with the widget's own span;
        // e.g. a 4x2 widget claims the 4x2 block starting at the top-left cell.
        launcher.addPendingItem(
            PendingAddWidgetInfo(item.widgetInfo),
            -100,
            0L,
            intArrayOf(0, 0),
            item.spanX, item.spanY
        )
    }

    private fun findDefaultWidgetItem(launcher: Launcher): WidgetItem? {
        val popupDataProvider = launcher.popupDataProvider
        val widgetRowEntry: WidgetListRowEntry? =
            popupDataProvider.allWidgets.firstOrNull { it.pkgItem.packageName == launcher.packageName }
        if (widgetRowEntry?.widgets?.size?.let { it > 0 } == true) {
            return widgetRowEntry.widgets[0]
        }
        return null
    }

    private fun isAttached(context: Context, item: WidgetItem): Boolean {
        // Any id already bound to this provider counts as attached, so a later call made after the
        // widget is bound adds nothing.
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(item.componentName)
        return widgetIds != null && widgetIds.isNotEmpty()
    }

    @JvmStatic
    fun tryAddToDesktop(launcher: Launcher) {
        Log.d(tag, "tryAddToDesktop")
        val defaultWidgetItem = findDefaultWidgetItem(launcher);
        if (defaultWidgetItem == null) {
            Log.d(tag, "defaultWidgetItem is null")
            return
        }
        if (isAttached(launcher, defaultWidgetItem)) {
            Log.d(tag, "defaultWidgetItem is already isAttached")
            return
        }
        addToDesktop(launcher, defaultWidgetItem)
    }
}

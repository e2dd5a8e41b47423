// A stand-in for Launcher3's widget item (the launcher program is not served).
package com.android.launcher3.model

import android.appwidget.AppWidgetProviderInfo

class WidgetItem(val widgetInfo: AppWidgetProviderInfo) {
    val componentName get() = widgetInfo.provider
    val spanX get() = maxOf(1, widgetInfo.targetCellWidth)
    val spanY get() = maxOf(1, widgetInfo.targetCellHeight)
}

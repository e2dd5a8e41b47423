// A stand-in for Launcher3's widget classes (the launcher program is not served): the widget list
// row, the pending widget to place and the host view that hands touches to the app's hook first.
package com.android.launcher3.widget

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.PackageItemInfo
import android.view.MotionEvent
import com.android.launcher3.child.AppStartInterceptor
import com.android.launcher3.model.WidgetItem

class WidgetListRowEntry(val pkgItem: PackageItemInfo, val widgets: List<WidgetItem>)

class PendingAddWidgetInfo(val widgetInfo: AppWidgetProviderInfo) {
    val componentName get() = widgetInfo.provider
}

class LauncherAppWidgetHostView(context: Context) : AppWidgetHostView(context) {
    override fun onInterceptTouchEvent(ev: MotionEvent) = AppStartInterceptor.onInterceptWidget(ev, this)
}

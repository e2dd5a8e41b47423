// A stand-in for Launcher3 (the launcher program, which no registry serves): a plain home screen that
// lists the launchable apps and the widgets placed on it, and calls the app's hooks where Launcher3
// does (DefaultWidgetHelper when it starts, AppStartInterceptor on its items).
package com.android.launcher3

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageItemInfo
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.android.launcher3.child.AppStartInterceptor
import com.android.launcher3.child.DefaultWidgetHelper
import com.android.launcher3.model.WidgetItem
import com.android.launcher3.widget.LauncherAppWidgetHostView
import com.android.launcher3.widget.PendingAddWidgetInfo
import com.android.launcher3.widget.WidgetListRowEntry

class Launcher : Activity() {
    val popupDataProvider by lazy { PopupDataProvider(this) }
    private val widgetHost by lazy { LauncherAppWidgetHost(this) }
    private lateinit var desktop: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        desktop = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(desktop) })
        widgetHost.appWidgetIds.forEach { addWidgetView(it) }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        packageManager.queryIntentActivities(main, 0).forEach { ri ->
            val item = ShortcutInfo(Intent(main).setClassName(ri.activityInfo.packageName, ri.activityInfo.name))
            desktop.addView(TextView(this).apply {
                text = ri.loadLabel(packageManager)
                tag = item
                setPadding(40, 30, 40, 30)
                setOnClickListener { if (!AppStartInterceptor.onIntercept(it)) startActivity(item.intent) }
                setOnLongClickListener { AppStartInterceptor.onInterceptLongClick(it) }
            })
        }
        DefaultWidgetHelper.tryAddToDesktop(this)
    }

    override fun onStart() { super.onStart(); widgetHost.startListening() }

    override fun onResume() { super.onResume(); isRunning = true }

    override fun onPause() { super.onPause(); isRunning = false }

    override fun onStop() { super.onStop(); widgetHost.stopListening() }

    // 本替身按顺序排列小部件，不使用格子位置
    fun addPendingItem(info: PendingAddWidgetInfo, container: Int, screenId: Long, cell: IntArray, spanX: Int, spanY: Int) {
        val id = widgetHost.allocateAppWidgetId()
        // If binding isn't allowed without asking, this stub frees the id and adds nothing.
        // Launcher3 instead asks the user for permission to bind the widget.
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(id, info.componentName)) addWidgetView(id)
        else widgetHost.deleteAppWidgetId(id)
    }

    private fun addWidgetView(id: Int) {
        val info = AppWidgetManager.getInstance(this).getAppWidgetInfo(id) ?: return
        desktop.addView(widgetHost.createView(this, id, info), 0)
    }

    companion object {
        @JvmStatic
        var isRunning = false
            private set
    }
}

class PopupDataProvider(private val context: Context) {
    /**
     * This list is rebuilt from AppWidgetManager on every read, with one row per provider package.
     * Launcher3's PopupDataProvider instead serves a list that its model keeps and updates.
     */
    val allWidgets: List<WidgetListRowEntry>
        get() = AppWidgetManager.getInstance(context).installedProviders.groupBy { it.provider.packageName }
            .map { (pkg, infos) -> WidgetListRowEntry(PackageItemInfo().apply { packageName = pkg }, infos.map { WidgetItem(it) }) }
}

private class LauncherAppWidgetHost(context: Context) : AppWidgetHost(context, 1024) {
    override fun onCreateView(context: Context, appWidgetId: Int, appWidget: AppWidgetProviderInfo?) =
        LauncherAppWidgetHostView(context)
}

/*
 * Decides whether a tap, a long click or a widget touch on a launcher view should be swallowed
 * while the launcher mode is on. Each of the three entry points returns false at once when the
 * mode is off, then derives a package name from the view and returns true to block it. Tap and
 * widget checks ask the model helper's isLimit. A blocked tap shows onInterceptMsg and reports the
 * package, while a blocked widget touch only shows the toast. Long clicks are blocked only for
 * shortcuts into this launcher's own package.
 */
package com.android.launcher3.child

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppWidgetInfo
import com.android.launcher3.PromiseAppInfo
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.widget.LauncherAppWidgetHostView
import kotlin.jvm.JvmStatic

object AppStartInterceptor {
    /**
     * Toast text shown whenever a tap or a widget touch is blocked.
     */
    const val onInterceptMsg = "该app被禁止启动"

    @JvmStatic
    fun onIntercept(v: View): Boolean {
        LauncherLogger.d("tag_app_intercept", "onIntercept, start")
        if (getAppLauncherModelHelper().isLauncherModeOn().not()) {
            LauncherLogger.d("tag_app_intercept", "onIntercept, finish, reason = launcher mode is disabled")
            return false
        }
        val tag = v.tag
        LauncherLogger.d("tag_app_intercept", "onIntercept, tag = $tag")
        var isIntercept = false
        // Stays empty for tags of any other type, so isIntercept stays false and the view is let
        // through.
        var pkgName = ""
        if (tag is ShortcutInfo) {
            // Prefers the component's package, then the intent's explicit package, then empty;
            // e.g. a shortcut whose component is com.x/.Main yields com.x.
            pkgName = tag.intent.component?.packageName ?: tag.intent.`package` ?: ""
            isIntercept = getAppLauncherModelHelper().isLimit(pkgName)
        } else if (tag is AppInfo) {
            // Only the intent's explicit package is read here, not its component, so an intent
            // that names just a component yields an empty name.
            val intent: Intent = if (tag is PromiseAppInfo) tag.getMarketIntent(v.context) else tag.intent
            pkgName = intent.`package` ?: ""
            isIntercept = getAppLauncherModelHelper().isLimit(pkgName)
        } else if (tag is LauncherAppWidgetInfo) {
            pkgName = tag.providerName?.packageName ?: ""
            isIntercept = getAppLauncherModelHelper().isLimit(pkgName)
        }
        if (isIntercept) {
            LauncherLogger.d("tag_app_intercept", "onIntercept, intercept pkg = $pkgName")
            Toast.makeText(v.context, onInterceptMsg, Toast.LENGTH_SHORT).show()
            getAppLauncherModelHelper().reportAppIntercept(pkgName)
        }
        LauncherLogger.d("tag_app_intercept", "onIntercept, finish, reason = success")
        return isIntercept
    }

    @JvmStatic
    fun onInterceptLongClick(v: View): Boolean {
        LauncherLogger.d("tag_app_intercept", "onInterceptLongClick, start")
        if (getAppLauncherModelHelper().isLauncherModeOn().not()) {
            LauncherLogger.d("tag_app_intercept", "onInterceptLongClick, finish, reason = launcher mode is disabled")
            return false
        }
        val tag = v.tag
        var isIntercept = false
        var pkgName = ""
        if (tag is ShortcutInfo) {
            pkgName = tag.intent.component?.packageName ?: tag.intent.`package` ?: ""
            // Unlike taps, long clicks ignore isLimit: only shortcuts pointing at this launcher's
            // own package are blocked, and no toast is shown.
            isIntercept = pkgName == v.context.packageName
        }
        if (isIntercept) {
            LauncherLogger.d("tag_app_intercept", "onInterceptLongClick, intercept pkg = $pkgName")
        }
        LauncherLogger.d("tag_app_intercept", "onInterceptLongClick, finish, reason = success")
        return isIntercept
    }

    @JvmStatic
    fun onInterceptWidget(ev: MotionEvent, v: LauncherAppWidgetHostView): Boolean {
        LauncherLogger.d("tag_app_intercept", "onInterceptWidget, start")
        if (getAppLauncherModelHelper().isLauncherModeOn().not()) {
            LauncherLogger.d("tag_app_intercept", "onInterceptWidget, finish, reason = launcher mode is disabled")
            return false
        }
        val action = ev.action
        val pkgName = v.appWidgetInfo?.provider?.packageName ?: ""
        // Only finishing events, UP or CANCEL, can be blocked, so DOWN and MOVE always return
        // false here.
        val isIntercept =  (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getAppLauncherModelHelper().isLimit(pkgName)
        if (isIntercept) {
            LauncherLogger.d("tag_app_intercept", "onInterceptWidget, intercept pkg = $pkgName")
            // Unlike onIntercept, widget blocks are not passed to reportAppIntercept.
            Toast.makeText(v.context, onInterceptMsg, Toast.LENGTH_SHORT).show()
        }
        LauncherLogger.d("tag_app_intercept", "onInterceptWidget, finish, reason = success")
        return isIntercept
    }
}

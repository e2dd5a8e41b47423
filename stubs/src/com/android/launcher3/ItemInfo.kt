// A stand-in for Launcher3's item types (the launcher program is not served): only the fields that
// the app's launcher hooks read.
package com.android.launcher3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

open class AppInfo(val intent: Intent)

class PromiseAppInfo(intent: Intent) : AppInfo(intent) {
    fun getMarketIntent(context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${intent.`package`}"))
}

class ShortcutInfo(val intent: Intent)

class LauncherAppWidgetInfo(val providerName: ComponentName?)

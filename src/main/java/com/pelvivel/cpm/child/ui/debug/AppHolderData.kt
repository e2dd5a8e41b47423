/*
 * Row data for the installed-app list: icon bitmap, label and package name.
 */
package com.pelvivel.cpm.child.ui.debug

import android.graphics.Bitmap

data class AppHolderData(val bitmap: Bitmap, val appName: String, val pkg: String)

/*
 * Converts sizes and reads screen measurements. dp and sp values go through the system
 * DisplayMetrics and are rounded up. Bar heights come either from comparing a real size with a
 * reported size, or from a system dimension resource.
 */
package com.quatatec.plus.statistic.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.random.Random

/**
 * ceil rounds up, so a density of 2.75 turns 10 dp into 27.5, which becomes 28 px.
 */
fun dpToPx(dp: Double) = ceil(displayMetrics().density * dp).toInt()

fun Float.dpToPx() = dpToPx(toDouble())

fun Int.dpToPx() = dpToPx(toDouble())

fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

fun navigationBarHeight(context: Context): Int {
    // The system-resource height is compared with the display's real height below.
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    val point = Point()
    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        defaultDisplay.getRealSize(point)
    } else {
        defaultDisplay.getSize(point)
    }
    // For example, a real height of 2400 and a reported height of 2256 give 144.
    val height = point.y - screenHeight
    // This clamps to 0, so the result is never negative.
    return if (height < 0) 0 else height
}

/**
 * scaledDensity includes the user's font scale, so the same sp value can give more pixels than the
 * same dp value.
 */
fun spToPx(sp: Double) = ceil(displayMetrics().scaledDensity * sp).toInt()

fun Float.spToPx() = spToPx(toDouble())

fun Int.spToPx() = spToPx(toDouble())

fun statusBarHeight(context: Context): Int {
  val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
  // getIdentifier returns 0 when the resource doesn't exist, and then the height is reported as 0.
  return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}

// Random RGB color with full alpha
fun opaqueColor(): Int = 0xFF000000.toInt() or Random.nextInt(0xFFFFFF)

fun Context.realScreenHeight(): Int {
  val metrics = DisplayMetrics()
  // If no WindowManager is returned, getRealMetrics never runs and heightPixels keeps its initial
  // value.
  ContextCompat.getSystemService(this, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(metrics)
  return metrics.heightPixels
}

fun Context.realScreenWidth(): Int {
  val metrics = DisplayMetrics()
  ContextCompat.getSystemService(this, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(metrics)
  return metrics.widthPixels
}

/**
 * This uses system resources, not a given Context, so no window or activity is needed.
 */
fun screenHeight() = displayMetrics().heightPixels

fun screenWidth() = displayMetrics().widthPixels

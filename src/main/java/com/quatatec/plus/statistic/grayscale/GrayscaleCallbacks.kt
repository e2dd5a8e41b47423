/*
 * Grays out each activity created after register is called: onActivityCreated passes the window's
 * decor view to applyGrayscale. That view is then drawn through a hardware layer whose paint has a
 * zero-saturation color filter. resetGrayscale keeps the layer but swaps in a filter that leaves
 * colors unchanged. The other lifecycle callbacks do nothing.
 */
package com.quatatec.plus.statistic.grayscale

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

/**
 * Activity(Fragment)的灰度
 */
object GrayscaleCallbacks : Application.ActivityLifecycleCallbacks {

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 设置页面灰度化（颜色矩阵cm设置）
     *
     */
    fun applyGrayscale(view: View?) {
        if (view != null) {
            val cm = ColorMatrix()
            // 饱和度(Saturation)
            cm.setSaturation(0F)

            val cf = ColorMatrixColorFilter(cm)

            val paint = Paint()
            paint.colorFilter = cf

            // A hardware layer applies the paint's filter to the whole view tree as one composited
            // image, so every child view is grayed too.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * 解除页面灰度化（颜色矩阵cm设置）
     */
    fun resetGrayscale(view: View?) {
        if (view != null) {
            // A new ColorMatrix is the identity matrix, so colors pass through unchanged.
            val cm = ColorMatrix()

            val cf = ColorMatrixColorFilter(cm)

            val paint = Paint()
            paint.colorFilter = cf

            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        applyGrayscale(activity.window?.decorView)
    }

    override fun onActivityResumed(activity: Activity) {}
}

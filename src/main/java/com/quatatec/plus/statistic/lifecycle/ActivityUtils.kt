package com.quatatec.plus.statistic.lifecycle

import android.app.Activity
import android.app.Application

/**
 * Utility class for managing activity lifecycle and app state.
 */
object ActivityUtils {

    /**
     * Single shared tracker; its state stays empty and foreground until register is called.
     */
    private val lifecycleTracker: ActivityLifecycleTracker = ActivityLifecycleTracker()

    /**
     * Finishes all tracked activities.
     */
    @JvmStatic
    fun finishAllActivities() {
        val activities = lifecycleTracker.getActivities()
        // Walks from the most recent activity to the oldest, finishing the top first. finish()
        // does not remove entries immediately; removal happens later in onActivityDestroyed.
        for (i in activities.indices.reversed()) {
            activities[i].finish()
        }
    }

    /**
     * Returns the top (most recent) activity.
     */
    @JvmStatic
    fun getTopActivity(): Activity? = lifecycleTracker.topActivity

    /**
     * Registers an application for activity lifecycle callbacks.
     * @param app The application object to register.
     */
    @JvmStatic
    fun register(app: Application) {
        // Call once per application; each call registers the same tracker again, making every
        // callback run twice and doubling the counts.
        app.registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    /**
     * Returns whether the app is currently in the background.
     */
    @JvmStatic
    val isAppInBackground: Boolean
        get() = lifecycleTracker.inBackground

    /**
     * Returns whether the app is currently in the foreground.
     */
    @JvmStatic
    val isAppForeground: Boolean
        get() = !isAppInBackground

    /**
     * Adds a listener to be notified when app state changes.
     */
    @JvmStatic
    fun addListener(listener: AppStateListener) {
        lifecycleTracker.addListener(listener)
    }

    /**
     * Removes an app state listener.
     */
    @JvmStatic
    fun removeListener(listener: AppStateListener) {
        lifecycleTracker.removeListener(listener)
    }
}

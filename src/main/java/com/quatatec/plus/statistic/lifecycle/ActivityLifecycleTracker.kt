/*
 * Tracks live activities in recency order and a foreground/background flag from lifecycle
 * callbacks. Creating, starting or resuming an activity moves it to the end of the list, so the
 * last element is the most recent one; destroying it removes it. A stop that is not a
 * configuration change lowers a start counter, and reaching zero sets the flag and tells listeners
 * false. The next resume clears the flag and tells listeners true.
 */
package com.quatatec.plus.statistic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private val activities: LinkedList<Activity> = LinkedList()
    private val listeners: MutableList<AppStateListener> = mutableListOf()
    var inBackground: Boolean = false
        private set

    private var startCount: Int = 0
    /**
     * Goes negative when a stop comes from a configuration change, so the matching restart cancels
     * it instead of counting as a new start; e.g. rotating a single activity leaves startCount at
     * 1 the whole time.
     */
    private var configChangeCount: Int = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        recordActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Starts that arrive while in the background do not reorder the list; the resume that
        // follows does.
        if (!inBackground) recordActivity(activity)
        // A start that follows a configuration-change stop does not count as a new start
        if (configChangeCount < 0) {
            configChangeCount++
        } else {
            startCount++
        }
    }

    override fun onActivityResumed(activity: Activity) {
        recordActivity(activity)
        if (inBackground) {
            inBackground = false
            notifyListeners(true)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            configChangeCount--
        } else {
            startCount--
            if (startCount <= 0) {
                inBackground = true
                notifyListeners(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    val topActivity: Activity?
        get() = if (activities.isNotEmpty()) activities.last else null

    fun getActivities(): LinkedList<Activity> = activities

    fun addListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(foreground: Boolean) {
        for (listener in listeners) {
            listener.onAppStateChanged(foreground)
        }
    }

    /**
     * Moves an existing activity to the end instead of adding it twice; an activity that is
     * already last stays where it is.
     */
    private fun recordActivity(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.last != activity) {
                activities.remove(activity)
                activities.addLast(activity)
            }
        } else {
            activities.addLast(activity)
        }
    }
}

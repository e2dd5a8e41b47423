package com.quatatec.plus.statistic.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * Activity stack manager for tracking activity hierarchy.
 */
object ActivityStack {

    private val activities: LinkedList<Activity> = LinkedList()

    /**
     * Adds an activity to the stack.
     */
    fun pushActivity(activity: Activity) {
        // An activity appears at most once; pushing an existing one moves it to the top.
        if (activities.contains(activity)) {
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }

    /**
     * Removes an activity from the stack.
     */
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Returns the top (most recent) activity.
     */
    fun getTopActivity(): Activity? = if (activities.isEmpty()) null else activities.last

    /**
     * Finishes the top activity.
     */
    fun finishTop() {
        getTopActivity()?.finish()
    }

    /**
     * Finishes all activities of the given class.
     */
    fun finishActivitiesByClass(clazz: Class<*>) {
        // finish() does not remove the entry here, so iterating the list while finishing does not
        // modify it.
        for (activity in activities) {
            if (activity.javaClass == clazz) {
                activity.finish()
            }
        }
    }

    /**
     * Finishes the given activity.
     */
    fun finishActivity(activity: Activity) {
        // Removed immediately, so getTopActivity no longer returns it even before
        // onActivityDestroyed runs.
        activities.remove(activity)
        activity.finish()
    }

    /**
     * Finishes all activities.
     */
    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
    }
}

/*
 * Mirrors activity creation and destruction into the shared ActivityStack and logs each event
 * through LogUtils; the other callbacks do nothing.
 */
package com.quatatec.plus.statistic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quatatec.plus.statistic.logging2.LogUtils

/**
 * Application lifecycle callbacks for managing the activity stack.
 */
class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Pushing on create puts the new activity on top, where getTopActivity and finishTop read
        // it.
        ActivityStack.pushActivity(activity)
        LogUtils.logLifecycle("Created --> " + activity.localClassName + " ")
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Removing on destroy keeps destroyed activities out of the stack.
        ActivityStack.removeActivity(activity)
        LogUtils.logLifecycle("Destroyed --> " + activity.localClassName)
    }
}

/*
 * Extension functions on NavigationHost act only when the host is a FragmentActivity or a
 * Fragment: they go back, find its activity or fragment manager, and start activities for a
 * result. For any other host, back2Pre does nothing, getActivity returns null, and fm throws.
 * go2Next then fails its non-null assertion.
 */
package com.quatatec.plus.statistic.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun NavigationHost.back2Pre() {
    when (this) {
        is FragmentActivity -> {
            onBackPressed()
        }
        is Fragment -> {
            // requireActivity throws if the fragment is not attached to an activity.
            requireActivity().onBackPressed()
        }
    }
}

fun NavigationHost.getActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> {
            this
        }
        is Fragment -> {
            requireActivity()
        }
        else -> {
            null
        }
    }
}

fun NavigationHost.fm(): FragmentManager {
    return when (this) {
        is FragmentActivity -> {
            supportFragmentManager
        }
        is Fragment -> {
            // A fragment host gets its child manager, so the fragments it adds are nested inside
            // it.
            childFragmentManager
        }
        else -> {
            throw IllegalStateException("find fm failed!")
        }
    }
}

/**
 * Registers on the activity's registry, which also works once the host is started (a click);
 * each call registers again under the same key, so the latest callback gets the result.
 */
fun NavigationHost.go2Next(intent: Intent, callback: ((result: ActivityResult) -> Unit)? = null) {
    getActivity()!!.activityResultRegistry.register("go2Next", ActivityResultContracts.StartActivityForResult()) {
        // If there is no callback, the result is dropped.
        callback?.invoke(it)
    }.launch(intent)
}

inline fun <reified T : Activity> NavigationHost.go2Next(vararg params: Pair<String, Any?>, noinline callback: ((result: ActivityResult) -> Unit)? = null) {
    // Each pair becomes an extra through bundleOf; for example, "id" to 5 puts an Int extra named
    // id on the intent that starts T.
    val intent = Intent(getActivity(), T::class.java).apply {
        putExtras(bundleOf(*params))
    }
    go2Next(intent, callback)
}

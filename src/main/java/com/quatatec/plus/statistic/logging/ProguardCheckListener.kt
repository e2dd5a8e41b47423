package com.quatatec.plus.statistic.logging

import android.app.AlertDialog
import android.os.Parcelable
import android.util.Log
import com.google.gson.FieldAttributes
import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import java.io.Serializable

/**
 * Gathers argument types from each request and shows classes that may lack keep rules in a dialog
 * over the top activity.
 */
class ProguardCheckListener {
    private val ignoredPackages = listOf("com.chad.library.adapter.base.entity", "com.umeng", "org.json")
    private val unconfiguredClasses = HashSet<String>()
    private val checkedClasses = HashSet<Class<*>>()
    private var warningDialog: AlertDialog? = null

    fun checkClasses(attributes: FieldAttributes?) {
        if (attributes == null) return
        val classes = listOf(attributes.declaringClass, attributes.declaredClass)
        for (clazz in classes) {
            // Types that need no rule are cached so they are skipped next time. Any other type is
            // queued by its toString() name, and the set drops repeats.
            if (checkedClasses.contains(clazz)
                || clazz.isPrimitive
                || clazz == Any::class.java
                || clazz == Unit::class.java
                || List::class.java.isAssignableFrom(clazz)
                || Map::class.java.isAssignableFrom(clazz)
                || Parcelable::class.java.isAssignableFrom(clazz)
                || Serializable::class.java.isAssignableFrom(clazz)
                || clazz.isArray
                || isIgnoredPackage(clazz)
            ) {
                checkedClasses.add(clazz)
            } else {
                unconfiguredClasses.add(clazz.toString())
            }
        }
        // Runs on every check, but returns early when nothing is queued.
        showWarningDialog()
    }

    private fun showWarningDialog() {
        // With no top activity, queued names stay queued until a later check.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (unconfiguredClasses.isEmpty()) return
        // Names found while the dialog is open stay queued. The dismiss listener below shows them
        // next.
        if (warningDialog?.isShowing == true) return
        val classes = ArrayList<String>()
        classes.addAll(unconfiguredClasses)
        // Clearing before display means each queued name is shown once, unless a later check
        // queues it again.
        unconfiguredClasses.clear()
        warningDialog = AlertDialog.Builder(activity)
            .setTitle("以下文件可能未配置混淆：")
            .setItems(classes.toTypedArray(), null)
            .create()
        warningDialog?.setOnDismissListener { showWarningDialog() }
        warningDialog?.show()
        Log.d("__debug_check_proguard", "以下文件可能未配置混淆：$classes")
    }

    private fun isIgnoredPackage(clazz: Class<*>): Boolean {
        for (ignoredPackage in ignoredPackages) {
            // Prefix match, so subpackages count too. A class with no package never matches.
            if (clazz.`package`?.name?.startsWith(ignoredPackage) == true) {
                return true
            }
        }
        return false
    }

}

/*
 * A read-write property delegate for Activity that takes its value from a named Intent extra. It
 * reads the extra on first access and reuses the cached value afterwards.
 */
package com.quatatec.plus.statistic.util2

import android.app.Activity
import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 从 Activity 的 Intent 中读取 extra 并缓存，取不到时使用默认值
 */
class IntentExtraProperty<T>(private val extraName:String,private val defaultValue:T) : ReadWriteProperty<Activity, T> {
    private var cachedValue:T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // A null cache triggers a read. If the default is null and the extra is absent, the intent
        // is read again on every access.
        if (cachedValue == null) {
            cachedValue = thisRef.intent?.getIntentExtra(extraName)
        }

        // Example: the extra is absent and the default is 0. The cache becomes 0, and later reads
        // return 0 without touching the intent.
        return (cachedValue?:defaultValue).also {
            cachedValue = it
        }
    }

    /**
     * Writing changes only the cached value. The Activity's intent extras are left unchanged.
     */
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}

/**
 * Because of type erasure the cast to T is unchecked. An extra of the wrong type fails only where
 * the value is used.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent.getIntentExtra(name: String): T? = extras?.get(name) as T?

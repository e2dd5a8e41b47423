/*
 * Declares the calls an accessibility handler receives: init and release, each event with its
 * operator, home and recent keys, and a suspending package and class check that returns a Boolean.
 * All but checkAndOperate have empty default bodies.
 */
package com.quatatec.plus.statistic.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator

interface AccessibilityHandler {
    fun init(context: Context) {}

    fun release(context: Context) {}

    fun handleEvent(context: Context, event: AccessibilityEvent, operator: BaseOperator) {}

    fun homeKey(context: Context) {}

    fun recentKey(context: Context) {}

    suspend fun checkAndOperate(context: Context, pkgName: String, clsName: String): Boolean
}

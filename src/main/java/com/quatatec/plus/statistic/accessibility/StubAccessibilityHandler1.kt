package com.quatatec.plus.statistic.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.pelvivel.cpm.child.accessibility.operator.BaseOperator

class StubAccessibilityHandler1 : AccessibilityHandler {
    override fun init(context: Context) {
        TODO("Not yet implemented")
    }

    override fun release(context: Context) {
        TODO("Not yet implemented")
    }

    override fun handleEvent(
        context: Context,
        event: AccessibilityEvent,
        operator: BaseOperator
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun checkAndOperate(
        context: Context,
        pkgName: String,
        clsName: String
    ): Boolean {
        TODO("Not yet implemented")
    }
}

/*
 * Lets a page build an AppAdapter bound to itself, with the caller's decoration lambda applied
 * before the adapter is returned.
 */
package com.quatatec.plus.statistic.page

import com.quatatec.babycare.adapter.AppAdapter

/**
 * 这是一个父页面接口，通过它创建 adapter
 */
interface PageInterface {

    /**
     * 默认实现该方法。
     */
    fun createDecoratedAdapter(decoration: (AppAdapter) -> Unit): AppAdapter {
        return run {
            val adapter = AppAdapter(this)
            decoration(adapter)
            adapter
        }
    }
}

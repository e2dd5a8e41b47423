package com.quatatec.plus.statistic.tracking

import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.babycare.event.EventUtils

/**
 * 页面事件上报：页面开始/结束用 getPageEvent，点击和事件带上页面id
 */
interface PageEventTracker {

    fun getPageEvent(): PageEvent? = null

    fun onPageStart() {
        val event = getPageEvent() ?: return
        EventUtils.onPageStart(event.eventCode, event.eventName, pageParams(null))
    }

    fun onPageEnd() {
        val event = getPageEvent() ?: return
        EventUtils.onPageEnd(event.eventCode, event.eventName, pageParams(null))
    }

    fun trackClick(category: String?, action: String?, params: Map<String, String>? = null) {
        EventUtils.onClick(category, action, pageParams(params))
    }

    fun trackEvent(category: String?, action: String?, params: Map<String, String>? = null) {
        EventUtils.onEvent(category, action, pageParams(params))
    }

    private fun pageParams(params: Map<String, String>?): Map<String, String?> {
        val pageId = getPageEvent()?.pageId ?: return params ?: emptyMap()
        return mapOf("current_page_id" to pageId) + (params ?: emptyMap())
    }
}

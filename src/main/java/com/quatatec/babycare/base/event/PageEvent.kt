package com.quatatec.babycare.base.event

/**
 * 页面曝光事件：事件id、事件名、页面id
 */
data class PageEvent(val eventCode: String?, val eventName: String?, val pageId: String?)

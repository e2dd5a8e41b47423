package com.quatatec.xpush.models

/**
 * 推送消息：event 为事件名，data 为事件内容
 */
data class XPushRes(val event: String?, val data: String?)

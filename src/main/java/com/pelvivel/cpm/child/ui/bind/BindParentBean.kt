package com.pelvivel.cpm.child.ui.bind

/**
 * 绑定成功后服务器返回的孩子信息
 */
data class BindParentBean(val id: Int?, val auth_token: String?, val auth_time: String?)

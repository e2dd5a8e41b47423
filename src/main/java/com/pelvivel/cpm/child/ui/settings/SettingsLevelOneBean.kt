package com.pelvivel.cpm.child.ui.settings

/**
 * 设置文件（assets/setting 下按机型选择）中的一节：id 为 main 的一节是权限列表
 */
data class SettingsLevelOneBean(val id: String?, val type: String?, val items: List<Any?>?)

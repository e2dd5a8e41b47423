/*
 * Builds a SingleSelector preset with the fixed contactList options and a fixed title, and passes
 * the caller's callback through.
 */
@file:JvmName("SingleSelectorsKt")

package com.pelvivel.cpm.child.ui.widget

val contactList: List<String> by lazy {
    listOf("QQ", "微信", "电话", "其它")
}

fun contactSelector(
    statusBarDarkFont: Boolean = true,
    current: String? = null,
    onSelect: (String) -> Unit
): SingleSelector = SingleSelector.newInstance(
    contactList,
    "请选择",
    statusBarDarkFont,
    current = current
).onSelect(onSelect)

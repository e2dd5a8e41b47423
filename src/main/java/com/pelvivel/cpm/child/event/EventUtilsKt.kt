/*
 * Builds event parameter maps seeded with the page id; the vararg overload feeds its pairs through
 * the block overload.
 */
package com.pelvivel.cpm.child.event

/**
 * 默认初始化页面id
 */
fun pageIdMap(
    pageId: String,
    block: (MutableMap<String, String>.() -> Unit)? = null
): Map<String, String> {
    return mutableMapOf("current_page_id" to pageId).apply {
        block?.invoke(this)
    }
}

/**
 * 默认初始化页面id
 */
fun pageIdMap(pageId: String, vararg pairs: Pair<String, String>): Map<String, String> {
    return pageIdMap(pageId) {
        for (pair in pairs) {
            // Later pairs overwrite earlier ones with the same key, including current_page_id.
            put(pair.first, pair.second)
        }
    }
}

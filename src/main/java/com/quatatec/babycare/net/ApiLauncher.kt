/*
 * Runs an API call, throws any business error returned by res.filter(), and otherwise returns
 * res.data(); onError decides whether a failure becomes null.
 */
package com.quatatec.babycare.net

/**
 * 接口请求的扩展
 *
 * - 业务错误转换成异常。
 */
suspend fun <T> launcherApi(block: suspend () -> ApiRes<T>): T? {
    return launcherApi(block, null)
}

/**
 * 接口请求后自定义异常处理的扩展
 *
 * - 业务错误转换成异常，可以自定义处理异常并且返回 null。
 */
suspend fun <T> launcherApi(
    block: suspend () -> ApiRes<T>,
    onError: ((t: Throwable) -> Boolean)?
): T? {
    return try {
        val res = block()
        val bizError = res.filter()
        if (bizError != null) throw bizError
        res.data()
    } catch (e: Throwable) {
        // A null onError, or one that returns false, rethrows the error.
        if (onError?.invoke(e) == true) return null
        else throw e
    }
}

/**
 * 安全清液接口请求的扩展
 *
 * - 所有异常都响应为 null。
 */
suspend fun <T> launcherApiSafe(block: suspend () -> ApiRes<T>): T? {
    return launcherApi(block) { true }
}

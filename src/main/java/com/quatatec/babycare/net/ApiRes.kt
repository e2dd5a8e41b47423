package com.quatatec.babycare.net

/**
 * 接口返回：filter 给出业务错误，data 为数据
 */
interface ApiRes<T> {
    fun filter(): Throwable?

    fun data(): T?
}

/*
 * Both functions ignore their argument and always throw UnsupportedOperationException;
 * @PublishedApi lets public inline functions refer to these internal symbols.
 */
package com.quatatec.plus.statistic.util

/**
 * 仅供私有使用，调用即抛出异常
 */
@PublishedApi
internal fun rejectPrivateUse(value: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

/**
 * 仅供私有使用，调用即抛出异常
 */
@PublishedApi
internal fun rejectPrivateUseOverload(value: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

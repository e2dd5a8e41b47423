package com.quatatec.plus.statistic.version

/**
 * Internal SDK version information.
 */
object SdkVersion {
    /**
     * Compile-time constant, so callers inline the value when they compile.
     */
    const val version = "4.8.1"
}

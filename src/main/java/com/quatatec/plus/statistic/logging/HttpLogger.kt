/*
 * Sends each non-empty line from OkHttp's logging interceptor to logcat at debug level under one
 * fixed tag; empty lines are dropped.
 */
package com.quatatec.plus.statistic.logging

import android.text.TextUtils
import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger internal constructor() : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        if (!TextUtils.isEmpty(message)) {
            Log.d("__debug_http", message)
        }
    }
}

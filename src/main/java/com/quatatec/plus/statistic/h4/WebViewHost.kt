/*
 * Describes the screen that holds a web view: the container it is added to, plus default hooks for
 * settings, clients, progress and title that an implementer may override.
 */
package com.quatatec.plus.statistic.h4

import android.view.ViewGroup
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient

interface WebViewHost {

    val container: ViewGroup

    fun configureSettings(settings: WebSettings) {
        WebViewUtil.applyDefaultSettings(settings)
    }

    /**
     * A getter, so each read builds a new client through WebViewUtil.
     */
    val chromeClient: WebChromeClient? get() = WebViewUtil.createChromeClient(this)

    val viewClient: WebViewClient? get() = WebViewUtil.createViewClient(this)

    fun setProgress(progress: Int) {}

    fun onTitleReceived(title: String?) {}
}

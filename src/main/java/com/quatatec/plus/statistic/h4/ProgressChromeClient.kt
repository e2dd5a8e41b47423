/*
 * Forwards page load progress and the page title from the web view to its WebViewHost, after the
 * base client has handled each event.
 */
package com.quatatec.plus.statistic.h4

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class ProgressChromeClient(private val host: WebViewHost) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        host.setProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        host.onTitleReceived(title)
    }
}

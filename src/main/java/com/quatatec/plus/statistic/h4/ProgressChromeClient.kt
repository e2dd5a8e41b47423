package com.quatatec.plus.statistic.h4

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class ProgressChromeClient(private val iWebView: WebViewHost) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        iWebView.setProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        iWebView.onTitleReceived(title)
    }
}

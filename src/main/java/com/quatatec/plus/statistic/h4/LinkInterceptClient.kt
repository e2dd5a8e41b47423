package com.quatatec.plus.statistic.h4

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class LinkInterceptClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.d(WebViewUtil.DEBUG_TAG, "shouldOverrideUrlLoading, url = $url")
        if (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("file:///android_asset")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
                Log.d(
                    WebViewUtil.DEBUG_TAG,
                    "shouldOverrideUrlLoading, 跳转原生页面成功"
                )
                // Returning true marks the load as handled, so the web view does not try to load
                // the URL itself.
                return true
            } catch (e: Throwable) {
                Log.d(
                    WebViewUtil.DEBUG_TAG,
                    "shouldOverrideUrlLoading, 跳转原生页面失败"
                )
                e.printStackTrace()
                // If no activity takes the intent, startActivity throws and the URL falls back to
                // default handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}

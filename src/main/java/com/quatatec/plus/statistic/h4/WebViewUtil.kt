/*
 * Builds, configures and tears down web views inside a WebViewHost's container. attachWebView adds
 * a new view to the container, installs the host's chrome and view clients, then hands the
 * settings to the host, which by default calls applyDefaultSettings. destroyWebViews later finds
 * those views as container children and destroys them. initSdkSettings only passes two flags to
 * QbSdk.
 */
package com.quatatec.plus.statistic.h4

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

object WebViewUtil {

    const val DEBUG_TAG = "__debug_webView_util"

    private fun createWebView(container: ViewGroup): WebView {
        val context = container.context
        val webView = WebView(context)
        container.addView(webView)
        return webView
    }

    /**
     * Each call builds a new client bound to host, which then receives page progress and title.
     */
    fun createChromeClient(host: WebViewHost): WebChromeClient {
        return ProgressChromeClient(host)
    }

    fun createViewClient(host: WebViewHost): WebViewClient {
        return LinkInterceptClient()
    }

    /**
     * Only WebView children are destroyed: with children [TextView, WebView, WebView], indexes 2
     * and 1 are removed and the TextView at 0 stays.
     */
    fun destroyWebViews(host: WebViewHost) {
        val container = host.container
        val count = container.childCount
        // walk backwards so that removing a child does not skip the next one
        for (index in count - 1 downTo 0) {
            val child = container.getChildAt(index)
            if (child is WebView) {
                child.apply {
                    stopLoading()
                    clearHistory()
                    container.removeView(child)
                    // Inside apply, these calls act on the web view itself, after it has left the
                    // container.
                    removeAllViews()
                    destroy()
                }
            }
        }
    }

    fun initSdkSettings() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    fun attachWebView(host: WebViewHost): WebView {
        val container = host.container
        val webView = createWebView(container)
        webView.apply {
            setWebChromeClient(host.chromeClient)
            setWebViewClient(host.viewClient)
        }
        // Settings are handed over only after both clients are set, so a host override works on a
        // fully wired view.
        val settings = webView.settings
        host.configureSettings(settings)
        return webView
    }

    /**
     * Turns on JavaScript, DOM storage, databases, file access and pinch zoom without on-screen
     * controls, and fixes text zoom at 100 percent with a minimum font size of 8 and a default of
     * 16.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun applyDefaultSettings(webSettings: WebSettings) {
        webSettings.apply {
            javaScriptEnabled = true
            pluginsEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            blockNetworkImage = false
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mediaPlaybackRequiresUserGesture = false
            standardFontFamily = "sans-serif"
            fixedFontFamily = "monospace"
            sansSerifFontFamily = "sans-serif"
            serifFontFamily = "sans-serif"
            cursiveFontFamily = "cursive"
            fantasyFontFamily = "fantasy"
            textZoom = 100
            minimumFontSize = 8
            defaultFontSize = 16
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setLoadsImagesAutomatically(true)
            defaultTextEncodingName = "UTF-8"
            setNeedInitialFocus(true)
            setGeolocationEnabled(false)
            blockNetworkLoads = false
        }
    }
}

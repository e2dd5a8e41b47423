/*
 * Loads the url extra into a WebView that WebViewUtil attaches through the host object. The title
 * extra goes into the toolbar, and the host feeds the progress bar.
 */
package com.pelvivel.cpm.child.ui.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.pelvivel.cpm.child.databinding.ChildAppBaseWebviewBinding
import com.quatatec.babycare.base.binding.BindingActivity
import com.quatatec.babycare.base.toolbar.baseToolbar
import com.quatatec.plus.statistic.h4.WebViewHost
import com.quatatec.plus.statistic.h4.WebViewUtil

/**
 * 通用网页页：extra "url" 为地址，"title" 为标题（协议页）
 */
class CommonWebViewActivity : BindingActivity<ChildAppBaseWebviewBinding>() {

    // Activity.setProgress 是 final，所以 WebViewHost 由这个对象实现
    private val host = object : WebViewHost {
        // A getter rather than a stored value, so binding is not read when host is created.
        override val container: ViewGroup get() = binding.webViewContainer

        override fun setProgress(progress: Int) {
            binding.progressBar.progress = progress
            // The bar hides at 100: a progress of 60 shows it, and 100 hides it.
            binding.progressBar.isVisible = progress < 100
        }
    }

    /**
     * A missing title becomes an empty string.
     */
    override fun createToolbar(): View = baseToolbar(intent.getStringExtra("title").orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebViewUtil.attachWebView(host).loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun onDestroy() {
        // The web views are destroyed through the same host before super.onDestroy runs.
        WebViewUtil.destroyWebViews(host)
        super.onDestroy()
    }
}

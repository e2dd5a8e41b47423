/*
 * Builds the binding consent sentence in a TextView with the two bracketed protocol names made
 * clickable in a highlight colour. Each name opens CommonWebViewActivity through the host's
 * navigation, passing the matching clause URL and a page title. The two launcher methods differ
 * only in those two values and can also be called directly.
 */
package com.pelvivel.cpm.child.ui.bind

import android.content.Intent
import android.text.SpannableString
import android.widget.TextView
import androidx.core.os.bundleOf
import com.pelvivel.cpm.child.ui.webview.CommonWebViewActivity
import com.quatatec.plus.statistic.childapi.ClauseUrls
import com.quatatec.plus.statistic.extensions.setClickSpan
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.navigation.getActivity
import com.quatatec.plus.statistic.navigation.go2Next

object ProtocolHelper {

    fun renderingProtocol(tv: TextView, baseView: NavigationHost) {
        // Each setClickSpan call below names a substring of this sentence, so any change to the
        // wording must keep both bracketed names identical to those labels.
        val ss = SpannableString.valueOf("绑定即代表同意《用户协议》和《隐私协议》")
        // Highlight colour of the clickable protocol links
        val color = 0xFFFFBD43.toInt()
        ss.setClickSpan("《用户协议》", color) { toUserProtocol(baseView) }
        ss.setClickSpan("《隐私协议》", color) { toPrivacyProtocol(baseView) }
        tv.setClickSpan(ss)
    }

    fun toPrivacyProtocol(baseView: NavigationHost) {
        val intent = Intent(baseView.getActivity(), CommonWebViewActivity::class.java)
        // The web page gets its address from the "url" extra and its heading from the "title"
        // extra; toUserProtocol uses the same keys.
        intent.putExtras(
            bundleOf(
                "url" to ClauseUrls.instance.privacyUrl, "title" to "隐私协议"
            )
        )
        baseView.go2Next(intent, null)
    }

    fun toUserProtocol(baseView: NavigationHost) {
        val intent = Intent(baseView.getActivity(), CommonWebViewActivity::class.java)
        intent.putExtras(
            bundleOf(
                "url" to ClauseUrls.instance.userPermitUrl, "title" to "用户协议"
            )
        )
        baseView.go2Next(intent, null)
    }
}

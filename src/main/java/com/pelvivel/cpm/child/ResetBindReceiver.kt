/*
 * Handles an unbind. The receiver runs UserFlow's unbind step on the main thread and then lets
 * UserFlow navigate from the top activity. onUnBindSuccessBlock clears the stored id and token,
 * the auth header, the event login and the push alias.
 */
package com.pelvivel.cpm.child

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.pelvivel.cpm.child.util.KEY_ID
import com.pelvivel.cpm.child.util.KEY_TOKEN
import com.pelvivel.cpm.child.util.spMain
import com.quatatec.babycare.event.EventUtils
import com.quatatec.plus.statistic.http.HttpHeaders
import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import com.quatatec.xpush.XPush
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 家长端解除绑定后（本地广播 message_reset_child_bind_success）：清除绑定信息，回到绑定页
 */
class ResetBindReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Runs on the main dispatcher because the navigation that follows works with an activity.
        GlobalScope.launch(Dispatchers.Main) {
            UserFlow.onUnBindSuccess()
            (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { UserFlow.nav(it) }
        }
    }
}

/**
 * 解绑成功：清除用户 id、token 和请求头，token 为空时 UserFlow 回到绑定页
 */
suspend fun onUnBindSuccessBlock() {
    // commit = true writes synchronously, so the token and id are gone before any later check
    // reads them.
    spMain.edit(commit = true) {
        remove(KEY_TOKEN)
        remove(KEY_ID)
    }
    HttpHeaders.addHeader("Authorization", "")
    EventUtils.logout()
    // Push errors are swallowed, so the local logout above still stands when clearing the alias
    // fails.
    runCatching { XPush.clearAliasAndTag() }
}

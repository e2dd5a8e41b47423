package com.pelvivel.cpm.child

import android.app.Application
import com.quatatec.xpush.XPush

/**
 * 孩子端作为模块嵌在家长端 App 中时的入口：宿主设置 [switchToParentHandler] 后，绑定页显示“切换为家长端”
 */
object ChildSDK {

    /**
     * 宿主切换到家长端界面的处理，null 表示独立运行（不能切换）
     */
    var switchToParentHandler: ((Application) -> Unit)? = null

    /**
     * 切换前停下孩子端的推送长连接
     */
    fun prepareSwitchToParent() {
        XPush.disConnect()
    }
}

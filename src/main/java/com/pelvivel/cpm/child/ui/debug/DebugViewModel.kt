/*
 * Holds the fixed, ordered list of entries that DebugActivity shows on the debug screen.
 */
package com.pelvivel.cpm.child.ui.debug

import androidx.lifecycle.ViewModel
import com.quatatec.babycare.base.base.BaseActivity

/**
 * 调试列表：每项有 action 时执行 action，否则打开 clazz
 */
class DebugViewModel : ViewModel() {

    /**
     * Both action and clazz default to null, so an entry can be built with only a label. The first
     * entry names clazz explicitly, and the others pass action positionally as the second
     * argument.
     */
    data class DebugData(val label: String, val action: ((BaseActivity) -> Unit)? = null, val clazz: Class<*>? = null)

    /**
     * The order here is the order of the rows on screen. The list is built once for each ViewModel
     * instance.
     */
    val list = listOf(
        DebugData("已安装应用", clazz = AppListActivity::class.java),
        DebugData("打开闹钟", OpenAlarmAction),
        DebugData("打开联系人", OpenContactsAction),
        DebugData("打开拨号", OpenDialerAction),
        DebugData("打开短信", OpenMessagingAction),
        DebugData("打开桌面", OpenLauncherAction),
        DebugData("打开系统页面", OpenSystemPageAction),
        DebugData("用户协议", ToUserProtocolAction),
        DebugData("隐私协议", ToPrivacyProtocolAction),
        DebugData("请求截屏权限", RequestScreenshotAction),
        DebugData("守护提醒", ShowGuardNoticeAction),
        DebugData("写入上报", ReportWriteAction),
        DebugData("上传上报", ReportUploadAction),
        DebugData("自动时间同步状态", AutoTimeSyncStatusAction),
    )
}

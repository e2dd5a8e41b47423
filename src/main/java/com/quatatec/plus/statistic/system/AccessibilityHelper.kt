/*
 * Reports whether the app's PermissionSettingAccessibilityService is running or listed as enabled
 * in secure settings, and sends the user to the system accessibility screen.
 * isAccessibilityEnabled reads two secure settings in order: first the global accessibility
 * switch, then the colon-separated list of enabled services. The list is only read when the switch
 * reads 1. openAccessibilitySettings needs a NavigationHost that can yield an activity, and on
 * some brands it follows the settings launch with RequestGuide.showAssistGuide.
 */
package com.quatatec.plus.statistic.system

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.pelvivel.cpm.child.accessibility.PermissionSettingAccessibilityService
import com.pelvivel.cpm.child.ui.settings.RequestGuide
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.navigation.getActivity

/**
 * 无障碍服务工具类，提供无障碍功能相关的实用方法
 */
object AccessibilityHelper {
    /**
     * Comes from the service's own isRunning report, not from the secure settings that
     * isAccessibilityEnabled reads.
     */
    val isServiceRunning: Boolean
        /**
         * 判断无障碍服务是否正在运行
         *
         * @return 如果无障碍服务正在运行返回true，否则返回false
         */
        get() = PermissionSettingAccessibilityService.isRunning()

    /**
     * 判断无障碍服务是否已开启
     *
     * 检查系统设置中是否包含了当前应用的无障碍服务。
     * 无障碍服务是用户需要手动开启的，因此需要验证用户是否已开启。
     *
     * @param context 应用上下文，用于访问系统设置和包信息
     * @return true表示无障碍服务已开启，false表示未开启
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        // 获取无障碍服务的完整类名
        val service = context.getPackageName() + "/" + PermissionSettingAccessibilityService::class.java.getCanonicalName()
        // Stays 0 when the setting is missing, so the method returns false without reading the
        // service list.
        var accessibilityEnabled = 0
        try {
            val applicationContext = context.getApplicationContext()
            // 获取系统是否启用了无障碍功能（0:关闭, 1:开启）
            accessibilityEnabled =
                Settings.Secure.getInt(applicationContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED)
        } catch (e: Settings.SettingNotFoundException) {
            // 如果获取不到设置，保持accessibilityEnabled为0（默认未开启）
        }

        // 创建分割器用于解析已启用的无障碍服务列表
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')

        // 只有在系统无障碍功能开启时才检查具体服务列表
        if (accessibilityEnabled == 1) {
            // The stored value is a colon-separated list of package/class entries, or null when
            // nothing has been stored.
            val settingValue: String? = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                // 分割已启用的服务列表并逐个检查
                mStringColonSplitter.setString(settingValue)
                // Example: with package a.b and class a.b.X the target is "a.b/a.b.X". The list
                // "c.d/c.d.Y:A.B/A.B.X" matches on its second entry because case is ignored.
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    if (accessibilityService.equals(service, ignoreCase = true)) {
                        // 忽略大小写匹配，找到目标服务说明已开启
                        return true
                    }
                }
            }
        }
        // Reached when the global switch is off, the list is null, or no entry matches.
        return false
    }

    /**
     * 打开无障碍设置页面
     *
     * 1. 安全地启动系统无障碍设置页面
     * 2. 为特定品牌设备（vivo, oppo等）显示辅助功能开启指引
     *
     * @param baseView 基础视图，用于获取Activity上下文和显示指引
     */
    fun openAccessibilitySettings(baseView: NavigationHost) {
        // 安全获取Activity实例，如果Activity为null则直接返回
        val activity = baseView.getActivity() ?: return

        // 构造跳转到无障碍设置页面的Intent
        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")

        // 设置Intent以启动新的任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 添加FLAG_ACTIVITY_CLEAR_TASK标志
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // 启动无障碍设置页面
        activity.startActivity(intent)

        // 为特定品牌设备（OPPO、VIVO、小米、华为）显示无障碍功能开启指引
        if (DeviceInfo.isVivo() || DeviceInfo.isOppo() || DeviceInfo.isXiaomiOrMeitu() || DeviceInfo.isEmui()) {
            // The guide is requested right after startActivity, so it appears while the settings
            // screen is opening.
            RequestGuide.showAssistGuide(baseView)
        }
    }
}

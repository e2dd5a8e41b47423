/*
 * Tracks events for the child-side "other permissions" page. It supplies the page-show event and
 * turns clicks on special permissions, and on the done button, into click events. Each click goes
 * through trackClick, which comes from PageEventTracker. Keeping every mapping in this object
 * means one place to edit when a permission's event id changes.
 */
package com.quatatec.plus.statistic.permission

import com.pelvivel.cpm.child.ui.settings.SpecialPermission
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.plus.statistic.tracking.PageEventTracker

/**
 *
 * 孩子端维护的权限页面事件上传，统一在此上传
 */
object PermissionPageTracker : PageEventTracker {

    /**
     * The arguments are the event id, a readable description and the page id. Click events on this
     * page belong to the page identified here.
     */
    override fun getPageEvent(): PageEvent {
        return PageEvent("morepermit_page_show", "其他权限页面访问", "morepermit_page")
    }

    /**
     * 权限列表点击
     */
    fun trackPermissionClick(specialPermission: SpecialPermission) {
        // Each SpecialPermission branch picks one event id and its matching description. Adding a
        // new enum value needs a branch here, or its clicks are not reported.
        when(specialPermission){
            SpecialPermission.Overlay -> {
                trackClick("", "")
            }

            SpecialPermission.AutoStartUp -> {//自启动
                trackClick("selfstarting_click", "开启自启动点击")
            }

            SpecialPermission.EmuiStartManage -> {//应用启动管理
                trackClick(null, null)
            }

            SpecialPermission.AppUsage -> {//app使用情况
                trackClick("viewpermission_click", "查看应用权限点击")
            }

            SpecialPermission.WallpaperAlive -> {
                trackClick("othersetting_click", "其他设置点击")
            }

            SpecialPermission.BatteryOptimize -> {//耗电点击
                trackClick("powerprotect_click", "关闭耗电保护点击")
            }

            SpecialPermission.ScreenShot -> {//截屏点击
                trackClick("screenshot_click", "允许截屏点击")
            }

            SpecialPermission.InstallUnknownApp -> {//安装未知三方应用
                trackClick("installapps_click", "允许安装未知应用点击")
            }

            SpecialPermission.StartBg -> {//允许后台启动
                trackClick("backstagestarting_click", "允许后台启动点击")
            }
        }
    }

    /**
     * 完成点击
     */
    fun trackDoneClick() {
        // This is the only click reported for the page that does not depend on a
        // SpecialPermission.
        trackClick("done_click", "“点击此处”点击")
    }
}

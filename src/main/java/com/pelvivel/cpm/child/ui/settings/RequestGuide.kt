/*
 * Posts delayed tasks on the main handler that start RequestGuideLottieActivity. The intent
 * carries a device-specific Lottie animation and tracking extras for the accessibility or overlay
 * guide. showAssistGuide posts two tasks. At 800 ms the first calls start, and at 1200 ms the
 * second calls start again in retry mode, showing an OverlayGuideWindow with the same animation,
 * if targetActivityIsShow is still false. The flag is only read in this object, so while it stays
 * false the fallback window appears as well. showOverlayGuide builds a similar intent for the
 * overlay guide, posts one task at 1000 ms and has no fallback.
 */
package com.pelvivel.cpm.child.ui.settings

import android.content.Intent
import android.os.Build
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.handler.MainHandler
import com.quatatec.plus.statistic.permission2.OverlayGuideWindow
import com.quatatec.plus.statistic.logging2.LogUtils
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.navigation.getActivity
import com.quatatec.plus.statistic.system.KeepAliveHelper

object RequestGuide {

    /**
     * Read by the 1200 ms fallback task in showAssistGuide and never assigned in this object. Its
     * value is checked when that task runs, not when it is posted.
     */
    var targetActivityIsShow = false

    fun showAssistGuide(baseView: NavigationHost, isRetry: Boolean = false) {
        // With isRetry true, this first task already shows the overlay window instead of launching
        // the activity.
        MainHandler.postDelayed({
            start(baseView, isRetry)
        }, 800)
        // Fall back to the overlay window if the guide activity has not shown up yet
        MainHandler.postDelayed({
            // A flag set to true between the first and second task, inside the 400 ms gap,
            // suppresses the fallback window.
            if (!targetActivityIsShow){
                LogUtils.logFlowDebug("showAssistGuide: 2 --> 备选模式 RequestGuideLottieWindow show")
                start(baseView, true)
            }
        }, 1200)
    }

    /**
     * Builds the intent and a Triple of (dimensionRatio, height, assetName) holding the same
     * values, so the activity path and the window path show the same animation; isRetry picks
     * which path runs.
     */
    private fun start(baseView: NavigationHost,  isRetry: Boolean = false) {
        val intent = Intent(baseView.getActivity(), RequestGuideLottieActivity::class.java)
        intent.putExtra("current_page_id", "assist_animation_page")
        intent.putExtra("event_code", "assist_animation")
        intent.putExtra("event_name", "无障碍动画提醒展示")
        intent.putExtra("event_code2", "assist_animation_confirm_click")
        intent.putExtra("event_name2", "无障碍动画点击")
        // Brands are tested in order, so the first match wins, and unmatched devices use the Oppo
        // asset. Example: a Huawei phone on API 28 is above O (26), so it gets ratio 686:699,
        // height 382 and lottie_assist_huawei_10.zip.
        val animation = when {
            DeviceInfo.isOppo() -> {
                intent.putExtra("dimensionRatio", "686:699")
                intent.putExtra("height", 350)
                intent.putExtra("assetName", "lottie_assist_oppo.zip")
                Triple("686:699", 350, "lottie_assist_oppo.zip")
            }
            DeviceInfo.isVivo() -> {
                intent.putExtra("height", 350)
                intent.putExtra("dimensionRatio", "686:699")
                intent.putExtra("assetName", "lottie_assist_vivo.zip")
                Triple("686:699", 350, "lottie_assist_vivo.zip")
            }
            DeviceInfo.isXiaomiOrMeitu() -> {
                // N is API 24. API 24 and below use the older asset, while API 25 and up use the
                // _10 variant with the taller 686:764 ratio and height 382.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    intent.putExtra("height", 350)
                    intent.putExtra("dimensionRatio", "686:699")
                    intent.putExtra("assetName", "lottie_assist_xiaomi.zip")
                    Triple("686:699", 350, "lottie_assist_xiaomi.zip")
                } else {
                    intent.putExtra("dimensionRatio", "686:764")
                    intent.putExtra("height", 382)
                    intent.putExtra("assetName", "lottie_assist_xiaomi_10.zip")
                    Triple("686:764", 382, "lottie_assist_xiaomi_10.zip")
                }
            }
            DeviceInfo.isHuawei() -> {
                // O is API 26. Up to 26 the Huawei asset uses the shorter 686:540 ratio with
                // height 350.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    intent.putExtra("height", 350)
                    intent.putExtra("dimensionRatio", "686:540")
                    intent.putExtra("assetName", "lottie_assist_huawei.zip")
                    Triple("686:540", 350, "lottie_assist_huawei.zip")
                } else {
                    intent.putExtra("dimensionRatio", "686:699")
                    intent.putExtra("height", 382)
                    intent.putExtra("assetName", "lottie_assist_huawei_10.zip")
                    Triple("686:699", 382, "lottie_assist_huawei_10.zip")
                }
            }
            else -> {
                intent.putExtra("dimensionRatio", "686:699")
                intent.putExtra("height", 350)
                intent.putExtra("assetName", "lottie_assist_oppo.zip")
                Triple("686:699", 350, "lottie_assist_oppo.zip")
            }
        }
        if (isRetry) {
            // The window takes ratio, asset name, then height, so the Triple is passed as first,
            // third, second. It receives only the confirm-click event and page id, not the show
            // event.
            OverlayGuideWindow().show(
                animation.first, animation.third, animation.second,
                "assist_animation_confirm_click", "无障碍动画点击", "assist_animation_page")
        } else {
            // Uses the host's activity as the context for the launch.
            KeepAliveHelper.wakeAndLaunch(baseView.getActivity(), intent)
        }
    }

    /**
     * Every branch here uses height 270 and ratio 686:540, so only the asset name varies, by brand
     * and API level. No Triple is built because there is no window fallback.
     */
    fun showOverlayGuide(baseView: NavigationHost) {
        MainHandler.postDelayed({
            val intent = Intent(baseView.getActivity(), RequestGuideLottieActivity::class.java)
            intent.putExtra("current_page_id", "cove_animation_page")
            intent.putExtra("event_code", "cove_animation")
            intent.putExtra("event_name", "悬浮窗动画提醒展示")
            intent.putExtra("event_code2", "cove_animation_confirm_click")
            intent.putExtra("event_name2", "悬浮窗动画点击")
            // Same brand order and API cut-offs as start: N for Xiaomi or Meitu, O for Huawei, and
            // the Oppo asset for unmatched devices.
            when {
                DeviceInfo.isOppo() -> {
                    intent.putExtra("height", 270)
                    intent.putExtra("dimensionRatio", "686:540")
                    intent.putExtra("assetName", "lottie_overlay_oppo.zip")
                }
                DeviceInfo.isVivo() -> {
                    intent.putExtra("height", 270)
                    intent.putExtra("dimensionRatio", "686:540")
                    intent.putExtra("assetName", "lottie_overlay_vivo.zip")
                }
                DeviceInfo.isXiaomiOrMeitu() -> {
                    intent.putExtra("height", 270)
                    intent.putExtra("dimensionRatio", "686:540")
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        intent.putExtra("assetName", "lottie_overlay_xiaomi.zip")
                    } else {
                        intent.putExtra("assetName", "lottie_overlay_xiaomi_10.zip")
                    }
                }
                DeviceInfo.isHuawei() -> {
                    intent.putExtra("height", 270)
                    intent.putExtra("dimensionRatio", "686:540")
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                        intent.putExtra("assetName", "lottie_overlay_huawei.zip")
                    } else {
                        intent.putExtra("assetName", "lottie_overlay_huawei_10.zip")
                    }
                }
                else -> {
                    intent.putExtra("height", 270)
                    intent.putExtra("dimensionRatio", "686:540")
                    intent.putExtra("assetName", "lottie_overlay_oppo.zip")
                }
            }
            KeepAliveHelper.wakeAndLaunch(baseView.getActivity(), intent)
        }, 1000)
    }

}

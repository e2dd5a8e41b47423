package com.pelvivel.cpm.child.ui.settings

import com.quatatec.plus.statistic.lifecycle.ActivityUtils
import com.quatatec.plus.statistic.wallpaper.WallpaperHelper

/**
 * 一直显示动态壁纸动作封装
 */
object WallpaperAliveAction : () -> Boolean {
    override fun invoke(): Boolean {
        // Any exception while starting the live wallpaper returns false instead of propagating.
        try {
            WallpaperHelper.startLiveWallpaper(ActivityUtils.getTopActivity())
            return true
        } catch (e: Exception) {
            return false
        }
    }
}

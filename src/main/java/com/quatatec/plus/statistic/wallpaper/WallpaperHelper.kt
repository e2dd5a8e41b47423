package com.quatatec.plus.statistic.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent

/**
 * 动态壁纸
 */
object WallpaperHelper {
    /**
     * 打开动态壁纸选择页；没有页面时抛出异常
     */
    fun startLiveWallpaper(activity: Activity?) {
        checkNotNull(activity).startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
    }
}

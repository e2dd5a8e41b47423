/*
 * Supplies device storage and screen metrics from one shared instance, which is created when
 * getInstance first loads the nested holder class. fillStorageInfo pushes external-storage byte
 * counts into a caller's sink, and getScreenInfo formats display metrics read from a statically
 * held context.
 */
package com.ishumei.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.ishumei.core.AppContextHolder;
import com.ishumei.model.DeviceMetricsSink;

import java.io.File;
import java.util.Locale;

public class DeviceInfo {
    public static class SingletonHolder {
        public static final DeviceInfo INSTANCE = new DeviceInfo();
        public static DeviceInfo getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceInfo getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Below API 18 nothing is set; an exception is swallowed, so setters already called keep their
     * values and the remaining ones are skipped.
     */
    public void fillStorageInfo(DeviceMetricsSink deviceMetricsSink) {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                File path = Environment.getExternalStorageDirectory();
                StatFs statfs = new StatFs(path.getPath());
                deviceMetricsSink.setAvailableBytes(statfs.getAvailableBytes());
                deviceMetricsSink.setFreeBytes(statfs.getFreeBytes());
                deviceMetricsSink.setTotalBytes(statfs.getTotalBytes());
            }
        } catch (Exception e) {

        }
    }
    public String getScreenInfo() { // 获取屏幕信息
        Context context = AppContextHolder.context;
        if (context == null) {
            return "";
        }
        int screenWidth = 0, screenHeight = 0, screenDensity = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            screenDensity = dm.densityDpi;
        } catch (Exception e) {

        }
        // The fixed locale keeps ASCII digits whatever the default locale is; for example 1080,
        // 2340 and 440 give "1080,2340,440", and a failed metrics read gives "0,0,0".
        return String.format(Locale.CHINA, "%d,%d,%d", screenWidth, screenHeight, screenDensity);
    }
}

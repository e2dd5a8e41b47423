/*
 * Stores a per-version EULA acceptance flag in the app's default shared preferences. The
 * constructor must run first, because it reads versionCode from the package manager and builds
 * eulaKey from it. isEulaAccepted and setEulaAccepted both read and write under that key.
 */
package com.pelvivel.cpm.child.mdm.huawei;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * 按versionCode在SharedPreferences中持久化保存用户是否接受EULA。
 * 键为eulaKeyPrefix加versionCode，版本号变化后需重新记录。
 */
public class SharedPreferenceUtil {
    public static String eulaKeyPrefix = "eula_useraccepted_";
    public String eulaKey = null;
    public int versionCode;

    public Context context = null;
    public SharedPreferences preferences = null;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        versionCode = readVersionCode();
        // A versionCode of 12 gives "eula_useraccepted_12", so after an upgrade to 13 the lookup
        // uses a fresh key that defaults to false.
        eulaKey = eulaKeyPrefix + versionCode;
    }

    private int readVersionCode(){
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    public int getVersionCode(){
        return versionCode;
    }

    public boolean isEulaAccepted() {
        return preferences.getBoolean(eulaKey, false);
    }

    public void setEulaAccepted(boolean accept) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(eulaKey, accept);
        // commit writes synchronously, so the value is persisted by the time this method returns.
        edit.commit();
    }
}

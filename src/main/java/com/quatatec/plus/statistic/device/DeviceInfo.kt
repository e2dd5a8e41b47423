/*
 * Identifies the device's maker and ROM from Build fields and Android system properties. Brand
 * checks uppercase Build.BRAND and compare it with fixed names. Property checks and ROM version
 * getters read values through getSystemProperty, which runs the getprop command and keeps only its
 * first output line. emuiVersionReflect instead calls the hidden SystemProperties.get by
 * reflection. The object holds no state, so each call reads afresh and members can be called in
 * any order.
 */
package com.quatatec.plus.statistic.device

import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object DeviceInfo{

    /**
     * Returns the phone brand name.
     *
     * @return the phone brand name
     */
    fun getBrand(): String {
        // Read the brand
        return Build.BRAND
    }

    fun getUpperCaseBrand(): String {
        // The fixed Locale.CHINA makes uppercasing independent of the device's default locale, so
        // "vivo" always becomes "VIVO" for the equality checks below.
        return getBrand().uppercase(Locale.CHINA)
    }

    // EMUI version, only available on Huawei phones
    val emuiVersionReflect: String?
        get() {
            var emuiVersion: String? = null
            try {
                val clz = Class.forName("android.os.SystemProperties")
                val methodGet =
                    clz.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
                // The receiver argument is ignored for a static method. Any failure, such as the
                // class or method being unavailable, is printed and leaves the result null.
                emuiVersion = methodGet.invoke(clz, "ro.build.version.emui") as String
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return emuiVersion
        }


    fun getSystemProperty(propName: String): String? {
        val line: String
        var input: BufferedReader? = null
        var process: Process? = null
        try {
            // This starts a getprop process on every call, and only the first output line is read;
            // the process is destroyed when done.
            process = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // If getprop prints nothing, readLine gives null, which fails the assignment to the
            // non-null line; the catch then logs it and the method returns null.
            line = input.readLine()
            input.close()
        } catch (ex: Throwable) {
            Log.e("TAG", "Unable to read sysprop $propName", ex)
            return null
        } finally {
            // This runs on both the success and failure paths, so the process is ended even when
            // reading throws.
            process?.destroy()
            if (input != null) {
                try {
                    input.close()
                } catch (e: Throwable) {
                    Log.e("TAG", "Exception while closing InputStream", e)
                }
            }
        }
        return line
    }

    /**
     * Whether this is an EMUI phone.
     * @return whether this is an EMUI phone
     */
    fun isEmui(): Boolean {
        // A null result (failed read) and an empty value both count as not EMUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
    }

    fun isHonor(): Boolean {
        return getUpperCaseBrand() == "HONOR"
    }

    fun isHuawei(): Boolean {
        return getUpperCaseBrand() == "HUAWEI"
    }

    fun isIqoo(): Boolean {
        // Unlike the brand checks, this compares the raw property value, case-sensitively.
        return "IQOO" == getSystemProperty("ro.vivo.product.series")
    }

    fun isMeizu(): Boolean {
        return getUpperCaseBrand() == "MEIZU"
    }

    fun isXiaomiOrMeitu(): Boolean {
        return "XIAOMI" == getUpperCaseBrand() || "MEITU" == getUpperCaseBrand()
    }

    fun isNokia(): Boolean {
        return getUpperCaseBrand() == "NOKIA"
    }

    fun isOppo(): Boolean {
        return getUpperCaseBrand() == "OPPO"
    }

    fun isSamsung(): Boolean {
        return getUpperCaseBrand() == "SAMSUNG"
    }

    fun isVivo(): Boolean {
        return getUpperCaseBrand() == "VIVO"
    }

    val miuiVersion: String?
        get() {
            val phoneManufacturer = Build.MANUFACTURER
            // The manufacturer match is exact and case-sensitive. Other makers get an empty
            // string, while a failed property read yields null.
            return if (!TextUtils.isEmpty(phoneManufacturer) && phoneManufacturer == "Xiaomi") {
                getSystemProperty("ro.miui.ui.version.name")
            } else {
                ""
            }
        }

    val oppoRomVersion: String?
        get() = getSystemProperty("ro.build.version.opporom")


    // Android Version For Rom
    val androidVersion: String
        get() = Build.VERSION.RELEASE

    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    val vivoOsDisplayId: String?
        get() = getSystemProperty("ro.vivo.os.build.display.id")
}

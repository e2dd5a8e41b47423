/*
 * Adapts callback-based device ID and OAID lookups from DeviceIdHelper and OaidHelper, turning a
 * null result into an empty string. Each suspend overload wraps its callback overload in a
 * cancellable coroutine that resumes on the first callback only. The lowercase variant chains onto
 * the device ID callback.
 */
package com.quatatec.babycare.device

import android.content.Context
import com.quatatec.plus.statistic.device.DeviceIdHelper
import com.quatatec.plus.statistic.device.OaidHelper
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object DeviceUtil {

    const val tag = "tag_device_util"

    suspend fun deviceId(context: Context): String = suspendCancellableCoroutine { cont ->
        var isResumed = false
        deviceId(context) {
            // A continuation may be resumed only once, so this flag drops any further callback
            // invocations that would otherwise throw.
            if (!isResumed) {
                isResumed = true
                cont.resume(it)
            }
        }
    }

    fun deviceId(context: Context, callback: (String) -> Unit) {
        // A null ID becomes an empty string, so callers cannot tell a failed lookup from an empty
        // result.
        DeviceIdHelper.requestDeviceId(context) { s ->
            callback(s ?: "")
        }
    }

    suspend fun getOAID(context: Context): String = suspendCancellableCoroutine { cont ->
        var isResumed = false
        getOAID(context) {
            if (!isResumed) {
                isResumed = true
                cont.resume(it)
            }
        }
    }

    fun getOAID(context: Context, callback: (String) -> Unit) {
        OaidHelper(true) { s ->
            callback(s ?: "")
        }.request(context)
    }

    /**
     * 获取小写的设备id
     */
    suspend fun lowerCaseDeviceId(context: Context): String = suspendCancellableCoroutine { cont ->
        var isResumed = false
        lowerCaseDeviceId(context) {
            if (!isResumed) {
                isResumed = true
                cont.resume(it)
            }
        }
    }

    fun lowerCaseDeviceId(context: Context, callback: (String) -> Unit) {
        // A fixed locale keeps the lowercasing independent of the device's default locale.
        deviceId(context) { id ->
            callback(id.lowercase(Locale.CHINA))
        }
    }
}

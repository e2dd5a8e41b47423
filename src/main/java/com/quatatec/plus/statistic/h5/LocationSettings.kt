/*
 * Checks whether the GPS provider is on and opens the system location settings screen, reporting
 * back through an optional callback once the user returns.
 */
package com.quatatec.plus.statistic.h5

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object LocationSettings {

    /**
     * Any exception while reading the location service, such as a failed cast, reads as GPS off.
     */
    fun isGpsEnabled(context: Context): Boolean {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The caller must be a ComponentActivity or a Fragment; any other ActivityResultCaller fails
     * the cast and throws.
     */
    fun openLocationSettings(
        activityResultCaller: ActivityResultCaller,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        val intent = Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
        // The activity's registry also takes a launcher once the owner is started (a click)
        val registry = (activityResultCaller as? ComponentActivity)?.activityResultRegistry
            ?: (activityResultCaller as Fragment).requireActivity().activityResultRegistry
        // The key is fixed, so every call registers under the same name, location_settings.
        val launcher = registry.register(
            "location_settings", ActivityResultContracts.StartActivityForResult(),
            LocationResultCallback(callback)
        )
        launcher.launch(intent)
    }
}

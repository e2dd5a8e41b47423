package com.quatatec.plus.statistic.h5

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

object LocationSettings {

    fun isGpsEnabled(context: Context): Boolean {
        return try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    fun openLocationSettings(
        activityResultCaller: ActivityResultCaller,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        val intent = Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
        val launcher = activityResultCaller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LocationResultCallback(callback)
        )
        launcher.launch(intent)
    }
}

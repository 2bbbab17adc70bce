package dateselector

import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import logging.Logger
import preferences.AppPreferences

/**
 * Asks the user to turn the device's location on, for the dynamic home page's cards about where
 * the user is. Google Play services shows the question over [show]'s activity and hands the answer
 * to that activity's onActivityResult under request code 1000 (MainActivity stores a refusal as
 * LOCATION_POPUP_DISMISSED). Not asked once the user has refused it or refused location.
 */
object DateSelectorAdapter {
    private const val LOCATION_SETTINGS_REQUEST = 1000

    @JvmStatic
    fun show(activity: AppCompatActivity) {
        val preferences = AppPreferences.preferences
        if (preferences.getBoolean("LOCATION_POPUP_DISMISSED", false) ||
            preferences.getBoolean("LOCATION_PERMISSION_DENIED", false)
        ) {
            return
        }
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60_000L).build()
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        try {
            LocationServices.getSettingsClient(activity)
                .checkLocationSettings(settingsRequest)
                .addOnFailureListener(activity) { error ->
                    // Location already on succeeds and asks nothing; only a fixable answer is shown.
                    if (error is ResolvableApiException && !activity.isFinishing) {
                        try {
                            error.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST)
                        } catch (e: IntentSender.SendIntentException) {
                            Logger.logException(e)
                        }
                    } else {
                        Logger.warning("Location settings cannot be checked: " + error.message)
                    }
                }
        } catch (e: RuntimeException) {
            // No Google Play services on this device
            Logger.logException(e)
        }
    }
}

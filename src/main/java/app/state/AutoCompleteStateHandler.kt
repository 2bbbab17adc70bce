package app.state

import preferences.AppPreferences

/**
 * Holds what the airport picker does once the device location settings are answered: the
 * enabled action unless "LOCATION_PERMISSION_DENIED" is stored, else the disabled one.
 */
class AutoCompleteStateHandler {
    private var onLocationEnabled: (() -> Unit)? = null
    private var onLocationDisabled: (() -> Unit)? = null

    fun setOnLocationEnabled(action: () -> Unit) { onLocationEnabled = action }

    fun setOnLocationDisabled(action: () -> Unit) { onLocationDisabled = action }

    fun onLocationSettingsResult() {
        if (AppPreferences.preferences.getBoolean("LOCATION_PERMISSION_DENIED", false)) onLocationDisabled?.invoke()
        else onLocationEnabled?.invoke()
    }

    /** Drops both actions, so a stopped picker is not called back. */
    fun clear() {
        onLocationEnabled = null
        onLocationDisabled = null
    }
}

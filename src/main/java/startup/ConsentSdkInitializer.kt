package startup

import androidx.appcompat.app.AppCompatActivity
import app.features.FeatureFlags
import consent.ConsentManager

/** Hands the activity's consent manager to [onReady] when the consent SDK is enabled. */
object ConsentSdkInitializer {
    fun initialize(activity: AppCompatActivity, onReady: (ConsentManager) -> Unit) {
        if (FeatureFlags.isOneTrustEnabled()) {
            onReady(ConsentManager.getOrCreate(activity))
        }
    }
}

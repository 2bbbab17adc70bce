package location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A listener that resumes a Kotlin [Continuation] when a Google Play Services location task succeeds.
 * This is used to convert the callback-based [OnSuccessListener] into a suspending function.
 *
 * @param continuation The continuation of the suspended coroutine that will be resumed
 * once the location result is available.
 */
class LocationResultListener(private val continuation: Continuation<Location?>) :
    OnSuccessListener<Location> {

    /**
     * A null location is passed through as is. A continuation can be resumed only once, and a
     * second call throws.
     */
    override fun onSuccess(location: Location?) = continuation.resume(location)

}

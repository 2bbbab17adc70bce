package state

import availability.AvailabilityResult

/** The store's booking slice: the availability of the latest search handed to booking. */
class FragmentEbtFirmwareBinding(private val availability: AvailabilityResult) {
    fun availability(): AvailabilityResult = availability
}

package app.checkin

/** The eligibility of the boarding passes' flights for a bag check-in. */
sealed class EligibleState {
    /** Loading: the bags are being looked up. */
    object EligibleStateBags : EligibleState()

    data class EligibleStateWithPassengers(val passengers: List<EligibleResponse>) : EligibleState()

    object EligibleStateIneligible : EligibleState()
}

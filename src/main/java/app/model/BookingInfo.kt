package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One boarding pass: one passenger on one flight, with its bar-coded pass data (BCBP). Stored as
 * JSON under the boarding-pass DB key and passed between screens as a Parcelable.
 */
class BookingInfo(
    /** Passenger name as printed on the pass. */
    val passengerName: String? = null,
    /** Booking reference (record locator) of the trip the pass belongs to. */
    val tripId: String? = null,
    /** Marketing carrier code ("XY"). */
    val carrierCode: String? = null,
    private val flightNumber: String? = null,
    /** Travel date, "ddMMMyyyy" ("12MAR2025"). */
    private val travelDate: String? = null,
    /** Local departure date-time with its UTC offset, ISO-8601 ("2025-03-12T09:30:00+01:00"). */
    val departureTime: String? = null,
    private val origin: String? = null,
    private val destination: String? = null,
    private val bcbp: String? = null,
    private val googleWalletUrl: String? = null
) : Parcelable {

    /** Flight number with its carrier ("XY123"). */
    fun getFlightNumber(): String? = flightNumber

    fun getTravelDate(): String? = travelDate

    /** Departure city or airport. */
    fun origin(): String? = origin

    /** Arrival city or airport. */
    fun destination(): String? = destination

    /** Bar-coded boarding pass string (IATA BCBP). */
    fun bcbp(): String? = bcbp

    /** "Save to Google Wallet" link of this pass, when the airline gave one. */
    fun googleWalletUrl(): String? = googleWalletUrl

    override fun describeContents(): Int = 0

    /** Write order must match the read order in CREATOR. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passengerName)
        out.writeString(tripId)
        out.writeString(carrierCode)
        out.writeString(flightNumber)
        out.writeString(travelDate)
        out.writeString(departureTime)
        out.writeString(origin)
        out.writeString(destination)
        out.writeString(bcbp)
        out.writeString(googleWalletUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfo> = object : Parcelable.Creator<BookingInfo> {
            override fun createFromParcel(parcel: Parcel) = BookingInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<BookingInfo?> = arrayOfNulls(size)
        }
    }
}

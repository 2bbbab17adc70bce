package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The boarding passes of one flight: the flight, its local departure date-time and one
 * [BookingInfo] per passenger. Stored as JSON under the boarding-pass DB key; [timestamp] (the
 * departure instant) sorts the passes into upcoming and past.
 */
class BoardingPassData(
    /** Flight number with its carrier ("XY123"). */
    var flightNumber: String? = null,
    /** Local departure date-time, "ddMMMyyyy HHmm" ("12MAR2025 0930"). */
    var departureDate: String? = null,
    /** Departure instant in epoch milliseconds; null or 0 until worked out from the bookings. */
    var timestamp: Long? = null,
    private val bookings: ArrayList<BookingInfo> = ArrayList()
) : Parcelable {

    /** The passes of this flight, one per passenger; callers may remove from it. */
    fun getBookings(): ArrayList<BookingInfo> = bookings

    override fun describeContents(): Int = 0

    /** Write order must match the read order in CREATOR. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flightNumber)
        out.writeString(departureDate)
        out.writeValue(timestamp)
        out.writeTypedList(bookings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardingPassData> = object : Parcelable.Creator<BoardingPassData> {
            override fun createFromParcel(parcel: Parcel) = BoardingPassData(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(BoardingPassData::class.java.classLoader) as Long?,
                parcel.createTypedArrayList(BookingInfo.CREATOR) ?: ArrayList()
            )

            override fun newArray(size: Int): Array<BoardingPassData?> = arrayOfNulls(size)
        }
    }
}

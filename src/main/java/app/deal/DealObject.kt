package app.deal

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** A fare deal the search page opens on: its route, its trip types ("R", "O") and its last day. */
class DealObject(
    val origin: String,
    val destination: String,
    tripTypes: List<String> = listOf("R"),
    val endDate: Long = 0L
) : Parcelable, java.io.Serializable {
    var tripTypes: List<String> = ArrayList(tripTypes)
        private set

    fun origin(): String? = origin
    fun destination(): String? = destination
    /** The deal's last day; null when it has none. */
    fun endDate(): Date? = if (endDate > 0L) Date(endDate) else null
    /** Whether the deal is still offered: no last day, or one still to come. */
    val isValid: Boolean
        get() = endDate == 0L || endDate > System.currentTimeMillis()
    fun tripTypes(): MutableList<String> = tripTypes as MutableList<String>
    fun setTripTypes(tripTypes: ArrayList<String>) {
        this.tripTypes = tripTypes
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin)
        dest.writeString(destination)
        dest.writeStringList(tripTypes)
        dest.writeLong(endDate)
    }

    companion object CREATOR : Parcelable.Creator<DealObject> {
        override fun createFromParcel(source: Parcel): DealObject =
            DealObject(source.readString() ?: "", source.readString() ?: "", source.createStringArrayList() ?: listOf("R"), source.readLong())
        override fun newArray(size: Int) = arrayOfNulls<DealObject>(size)
    }
}

package booking

import android.os.Parcel
import android.os.Parcelable

/**
 * One way of paying on the search page: its label, its kind ("CASH", "MILES" or "CASH_AND_MILES")
 * and whether the passengers picked may not use it.
 */
class MilesAndCashData(private val text: String, private val type: String, private var restricted: Boolean = false) : Parcelable {
    /** A payment way of [type] under [text]. */
    constructor(text: String, type: models.PaymentType) : this(text, type.name)
    fun label(): String = text
    fun getText(): String = text
    fun getType(): String = type
    fun getRestricted(): Boolean = restricted
    fun setRestricted(restricted: Boolean) {
        this.restricted = restricted
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(type)
        dest.writeInt(if (restricted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MilesAndCashData> {
        override fun createFromParcel(source: Parcel) = MilesAndCashData(source.readString() ?: "", source.readString() ?: "", source.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<MilesAndCashData>(size)
    }
}

package booking

import android.os.Parcel
import android.os.Parcelable

/** A payment card the booking engine takes in a market: its label and the key sent with the search. */
class PaymentMethod(private val label: String, private val requestKey: String) : Parcelable {
    /** No card: the market takes none. */
    constructor() : this("", "")
    fun label(): String = label
    fun getLabel(): String = label
    fun getRequestKey(): String = requestKey

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(requestKey)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(source: Parcel) = PaymentMethod(source.readString() ?: "", source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
    }
}

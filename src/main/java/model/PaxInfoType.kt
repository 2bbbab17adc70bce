package model

import android.os.Parcel
import android.os.Parcelable

/**
 * An information type of the passenger dialog: its code, label, age range, the label key of its
 * explanation, its values, and its flag ("info" for a booking-information type, else the kind of
 * passenger it offers, such as "UNN" for unaccompanied minors).
 */
class PaxInfoType(
    private val code: String,
    private val label: String,
    private val minimumAge: Int,
    private val maximumAge: Int,
    private val description: String,
    private val values: ArrayList<String>,
    private val flag: String
) : Parcelable {
    fun getCode(): String = code
    fun getLabel(): String = label
    fun getMinimumAge(): Int = minimumAge
    fun getMaximumAge(): Int = maximumAge
    fun getDescription(): String = description
    fun getValues(): ArrayList<String> = values
    fun getFlag(): String = flag

    /** "info" for a booking-information type. */
    val type: String
        get() = flag

    /** The label key of the explanation its info icon shows. */
    val infoKey: String
        get() = description

    /** The passenger type it stands for. */
    val paxId: String
        get() = code

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(label)
        dest.writeInt(minimumAge)
        dest.writeInt(maximumAge)
        dest.writeString(description)
        dest.writeStringList(values)
        dest.writeString(flag)
    }

    companion object CREATOR : Parcelable.Creator<PaxInfoType> {
        override fun createFromParcel(source: Parcel) = PaxInfoType(
            source.readString() ?: "", source.readString() ?: "", source.readInt(), source.readInt(), source.readString() ?: "",
            ArrayList<String>().also { source.readStringList(it) }, source.readString() ?: ""
        )

        override fun newArray(size: Int) = arrayOfNulls<PaxInfoType>(size)
    }
}

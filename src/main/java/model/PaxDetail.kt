package model

import android.os.Parcel
import android.os.Parcelable

/** One passenger's detail to fill in (an unaccompanied minor's date of birth): its label and value. */
class PaxDetail(private val label: String, private var value: String = "") : Parcelable {
    fun getLabel(): String = label
    fun getValue(): String = value
    /** The date of birth (dd/MM/yyyy) the search page checks a minor's age by. */
    fun birthDate(): String = value
    fun setValue(value: String) {
        this.value = value
    }

    /** The date of birth entered ("" until one is picked). */
    val dateOfBirth: String
        get() = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PaxDetail> {
        override fun createFromParcel(source: Parcel) = PaxDetail(source.readString() ?: "", source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<PaxDetail>(size)
    }
}

package app.model

import android.os.Parcel
import android.os.Parcelable

/** A name suffix of the enrolment form (Jr, Sr, ...): its code and the name shown. */
data class CabinItem(
    val code: String = "",
    val name: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CabinItem> {
            override fun createFromParcel(source: Parcel) = CabinItem(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<CabinItem>(size)
        }
    }
}

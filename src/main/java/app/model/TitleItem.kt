package app.model

import android.os.Parcel
import android.os.Parcelable

/** A name title of the enrolment form (Mr, Ms, ...): its code and the name shown. */
data class TitleItem(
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
        val CREATOR = object : Parcelable.Creator<TitleItem> {
            override fun createFromParcel(source: Parcel) = TitleItem(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<TitleItem>(size)
        }
    }
}

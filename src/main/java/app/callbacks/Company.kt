package app.callbacks

import android.os.Parcel
import android.os.Parcelable

/** An airline or partner a missing-miles claim can name, as the company picker lists it. */
data class Company(val name: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Company> {
            override fun createFromParcel(parcel: Parcel) = Company(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Company>(size)
        }
    }
}

/*
 * Carries a security question between screens as a Parcelable: writeToParcel writes the id and
 * then the text, and CREATOR reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** One security question of the loyalty programme, as GetSecurityMaster lists it. */
data class SecurityQuestion(
    val questionId: String = "",
    val question: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(questionId)
        out.writeString(question)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecurityQuestion> {
            // A null string read from the parcel becomes "", so both fields stay non-null after
            // the trip.
            override fun createFromParcel(source: Parcel) =
                SecurityQuestion(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<SecurityQuestion>(size)
        }
    }
}

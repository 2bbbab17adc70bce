/*
 * Carries the fields of a push notification payload so it can pass through a Parcel. Gson fills
 * the properties from the JSON keys named in their SerializedName annotations, and keys absent
 * from the JSON keep the empty-string defaults. writeToParcel and the creator move the nine
 * strings in a fixed order.
 */
package app.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotification(

    @SerializedName("title")
    @Expose
    var title: String = "",
    @SerializedName("body")
    @Expose
    var body: String = "",
    @SerializedName("alert")
    @Expose
    var alert: String = "",
    @SerializedName("page-title")
    @Expose
    var pageTitle: String = "",

    @SerializedName("notification-identifier")
    @Expose
    var notificationIdentifier: String = "",
    @SerializedName("cta-type")
    @Expose
    var ctaType: String = "",
    @SerializedName("cta-action")
    @Expose
    var ctaAction: String = "",
    @SerializedName("CARD_URL")
    @Expose
    var cardUrl: String = "",
    @SerializedName("CARD_EXPIRY")
    @Expose
    var cardExpiry: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Adding, removing or reordering a property needs the same change in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
        out.writeString(alert)
        out.writeString(pageTitle)
        out.writeString(notificationIdentifier)
        out.writeString(ctaType)
        out.writeString(ctaAction)
        out.writeString(cardUrl)
        out.writeString(cardExpiry)
    }

    class PushNotificationCreator : Parcelable.Creator<PushNotification> {
        override fun createFromParcel(parcel: Parcel): PushNotification {
            // Each positional read is asserted non-null, so a slot written as null makes this
            // throw instead of building the object.
            return PushNotification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PushNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> = PushNotificationCreator()
    }
}

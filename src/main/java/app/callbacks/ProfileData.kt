/*
 * Holds the member's profile and makes it Parcelable by writing the whole object, including the
 * nested address, contact, document and details objects, as one Gson JSON string and reading it
 * back the same way.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import json.JsonUtils

/**
 * The logged-in member's loyalty profile, as ProfileMapper builds it from the flat profile and as
 * DB_USERPROFILES stores it (a Gson list); it travels between screens as a Parcelable.
 */
data class ProfileData(
    var type: String? = null,
    var title: String? = null,
    var firstName: String = "",
    var middleName: String? = null,
    var lastName: String = "",
    var suffix: String? = null,
    var dateOfBirth: String? = null,
    var profileLoaded: Boolean = false,
    var nationality: String? = null,
    var gender: String? = null,
    var email: String = "",
    var frequentFlyerAirline: String? = null,
    var frequentFlyerNumber: String? = null,
    var frequentFlyerPin: String? = null,
    var frequentFlyerLevel: String? = null,
    var frequentFlyerLevelName: String? = null,
    var miles: String? = null,
    var tierMiles: String? = null,
    var sectors: String? = null,
    var requiredPoints: String? = null,
    var nextLevel: String? = null,
    var validFrom: String? = null,
    var validUntil: String? = null,
    var previousProfile: String? = null,
    var mealPreference: String? = null,
    var emergencyContactName: String? = null,
    var userKey: String? = null,
    var loginId: String? = null,
    var loginType: String = "",
    var loginDetails: String? = null,
    var addressInfo: AddressInfo? = null,
    var billingAddress: BillingAddress? = null,
    var contactInfo: ContactInfo? = null,
    var identityDocument: IdentityDocument? = null,
    var profileDetails: ProfileDetails? = null
) : Parcelable {
    /**
     * No file descriptors are parcelled, so no content flags are reported.
     */
    override fun describeContents() = 0

    /** The parcel holds the same Gson JSON that DB_USERPROFILES stores. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(JsonUtils.gson().toJson(this))
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to recreate parcelled
         * objects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileData> {
            // Every constructor parameter has a default, so Kotlin emits a no-arg constructor that
            // Gson can use; properties missing from the JSON keep their defaults, e.g. firstName
            // stays an empty string.
            override fun createFromParcel(parcel: Parcel): ProfileData =
                JsonUtils.gson().fromJson(parcel.readString(), ProfileData::class.java)

            // Used when a ProfileData array is unparcelled; its slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<ProfileData?>(size)
        }
    }
}

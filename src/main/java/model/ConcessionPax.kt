package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A passenger type on the search page (type "ADT", "CHD", "INF", "UNN" for an unaccompanied minor,
 * or a concession type) and how many of it travel, with the details each needs (an unaccompanied
 * minor's date of birth).
 */
class ConcessionPax(
    private val id: String,
    private val name: String,
    private val code: String,
    var count: Int,
    val type: String,
    private val subType: String,
    private val status: String,
    private val minAge: Int,
    private val maxAge: Int,
    private val ageLabel: String,
    var isSelected: Boolean,
    val paxDetails: ArrayList<PaxDetail>
) : Parcelable {
    /** The count was changed on the passenger dialog. */
    var isCountEdited: Boolean = false

    /** The count is at the most the rules allow. */
    var isLimitReached: Boolean = false

    fun getId(): String = id
    fun getName(): String = name
    fun getCode(): String = code
    fun getSubType(): String = subType
    fun getStatus(): String = status
    fun getMinAge(): Int = minAge
    fun getMaxAge(): Int = maxAge
    fun getAgeLabel(): String = ageLabel

    // The search page's names: the type's code, its count, its passengers' details.
    fun code(): String = code
    fun count(): Int = count
    fun details(): ArrayList<PaxDetail> = paxDetails

    /** A concession type that may not be booked with miles (its status reads "AWARD_RESTRICTED"). */
    fun isAwardRestricted(): Boolean = status == "AWARD_RESTRICTED"

    /** Not offered on the route or cabin picked, and why ("restrictedByRoute", ...). */
    private var disabled: Boolean = false
    private var disabledReason: String = ""
    fun isDisabled(): Boolean = disabled
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }
    fun disabledReason(): String = disabledReason
    fun setDisabledReason(reason: String) {
        disabledReason = reason
    }

    /** A copy with its own details, so edits on the copy leave this one as it is. */
    fun deepCopy(): ConcessionPax =
        ConcessionPax(id, name, code, count, type, subType, status, minAge, maxAge, ageLabel, isSelected,
            ArrayList(paxDetails.map { PaxDetail(it.getLabel(), it.getValue()) })).also {
            it.isCountEdited = isCountEdited
            it.isLimitReached = isLimitReached
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(count)
        dest.writeString(type)
        dest.writeString(subType)
        dest.writeString(status)
        dest.writeInt(minAge)
        dest.writeInt(maxAge)
        dest.writeString(ageLabel)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeTypedList(paxDetails)
        dest.writeInt(if (isCountEdited) 1 else 0)
        dest.writeInt(if (isLimitReached) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConcessionPax> {
        override fun createFromParcel(source: Parcel): ConcessionPax {
            val pax = ConcessionPax(
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readInt(),
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readInt(),
                source.readInt(), source.readString() ?: "", source.readInt() == 1,
                ArrayList<PaxDetail>().also { source.readTypedList(it, PaxDetail.CREATOR) }
            )
            pax.isCountEdited = source.readInt() == 1
            pax.isLimitReached = source.readInt() == 1
            return pax
        }

        override fun newArray(size: Int) = arrayOfNulls<ConcessionPax>(size)
    }
}

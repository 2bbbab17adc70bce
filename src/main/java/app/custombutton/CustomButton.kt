/*
 * Holds a button's display and action settings as an immutable value and lets Android pass it
 * between components as a Parcel.
 */
package app.custombutton

import android.os.Parcel
import android.os.Parcelable

data class CustomButton (val label: String? = null, val priority: Int = 0, val flowType: String? = null,
                         val id: String? = null, private val target: String? = null, val action: String? = null,
                         private val count: Int = 0, val actionData: String? = null): Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them, so changing one side alone shifts
     * values, e.g. count would land in priority.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )


    /**
     * Android finds this named CREATOR object to rebuild instances and arrays.
     */
    companion object CREATOR: Parcelable.Creator<CustomButton> {
        override fun createFromParcel(parcel: Parcel): CustomButton {
            return CustomButton(parcel)
        }

        override fun newArray(size: Int): Array<CustomButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are flagged.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(label)
            writeInt(priority)
            writeString(flowType)
            writeString(id)
            writeString(target)
            writeString(action)
            writeInt(count)
            writeString(actionData)
        }

    }

}

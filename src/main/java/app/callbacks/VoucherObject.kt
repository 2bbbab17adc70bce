/*
 * Holds one voucher's text dates, millisecond timestamps, optional barcode and used/expired flags
 * so Android can pass it between components as a Parcel. writeToParcel writes the fields in a
 * fixed order, and VoucherObjectCreator reads them back in that same order, so the two must change
 * together.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable

data class VouchersObject(
    var definition: String? = null,
    var expireDate: String? = null,
    var expireDateInMillis: Long = 0L,
    var usedDate: String? = null,
    var usedDateInMillis: Long = 0L,
    var issueDate: String? = null,
    var issueDateInMillis: Long = 0L,
    var barcode: Long? = null,
    var isUsedVoucher:Boolean = false,
    var isExpiredVoucher:Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(definition)
        out.writeString(expireDate)
        out.writeLong(expireDateInMillis)
        out.writeString(usedDate)
        out.writeLong(usedDateInMillis)
        out.writeString(issueDate)
        out.writeLong(issueDateInMillis)
        // A 0 or 1 marker comes first so the reader knows whether a long follows; a null barcode
        // writes only 0.
        if (barcode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(barcode!!)
        }
        // The flags are stored as ints, and any nonzero value reads back as true.
        out.writeInt(if (isUsedVoucher) 1 else 0)
        out.writeInt(if (isExpiredVoucher) 1 else 0)
    }

    class VoucherObjectCreator : Parcelable.Creator<VouchersObject> {
        /**
         * Kotlin evaluates these arguments left to right, which keeps the reads in write order.
         */
        override fun createFromParcel(parcel: Parcel) =  VouchersObject(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) =  arrayOfNulls<VouchersObject?>(size)
    }

    companion object {
        @JvmField val CREATOR = VoucherObjectCreator()
    }
}

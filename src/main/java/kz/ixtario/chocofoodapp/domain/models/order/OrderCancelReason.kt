/*
 * Pairs a cancellation reason id with its title and makes it Parcelable. The Parcel constructor
 * reads the int and then the string, in the order writeToParcel writes them.
 */
package kz.ixtario.chocofoodapp.domain.models.order

import android.os.Parcel
import android.os.Parcelable

data class OrderCancelReason(
    val id: Int,
    val title: String
) : Parcelable {
    /**
     * The title is asserted non-null, so a parcel holding a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCancelReason> {
        override fun createFromParcel(parcel: Parcel): OrderCancelReason {
            return OrderCancelReason(parcel)
        }

        override fun newArray(size: Int): Array<OrderCancelReason?> {
            return arrayOfNulls(size)
        }
    }
}

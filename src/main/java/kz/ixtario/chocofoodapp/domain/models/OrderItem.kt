/*
 * Holds one food line of an order (id, title, quantity and its Additionals) and copies it into an
 * Android Parcel and back by hand. writeToParcel and the Parcel constructor must keep the same
 * order: id, title, count, then the list size followed by each Additionals entry.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    var foodId: String = "",
    var foodTitle: String = "",
    var count: Int = 0,
    var additionals: MutableList<Additionals> = mutableListOf(),
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, so a parcel holding a null title or id makes
     * this constructor throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),

        mutableListOf<Additionals>().apply {
            // Reads the size that writeToParcel stored, then that many entries; a size of 0 gives
            // an empty list.
            repeat(parcel.readInt()) {
                add(Additionals.CREATOR.createFromParcel(parcel))
            }
        }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(foodId)
        parcel.writeString(foodTitle)
        parcel.writeInt(count)
        parcel.writeInt(additionals.size)
        additionals.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem = OrderItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
    }
}

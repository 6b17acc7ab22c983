/*
 * Cart line item that Android can pass between components as a Parcelable and that sorts through
 * compareTo. writeToParcel and Creator.createFromParcel must list the fields in the same order,
 * because a Parcel is read back by position only. Of all the fields, only selectedCount is
 * mutable, so it can change after construction while the rest stay fixed.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

data class DataHolderCartEvent(
    val foodId: Int,
    val title: String,
    val disclaimer: String,
    val imageURL: String?,
    val minLimit: Int,
    val maxLimit: Int,
    val price: Int,
    val tags: ArrayList<String>?,
    val tagTypes: String,
    val position: Int,
    val cartItemDBKey: Int,
    var selectedCount: Int
) : Parcelable, Comparable<DataHolderCartEvent> {
    /**
     * Orders by the listed fields in turn, the first that differs deciding; it returns 0 only when
     * all of them are equal.
     */
    override fun compareTo(other: DataHolderCartEvent): Int =
        compareValuesBy(this, other, { it.foodId }, { it.title }, { it.position },
            { it.selectedCount }, { it.tagTypes }, { it.price })

    override fun describeContents() = 0

    /**
     * This write order is the wire format. Any added, removed or reordered write needs the same
     * change in createFromParcel, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(foodId)
            writeString(title)
            writeString(disclaimer)
            writeString(imageURL)
            writeInt(minLimit)
            writeInt(maxLimit)
            writeInt(price)
            // tags is nullable. A null list written here comes back as null from
            // createStringArrayList instead of an empty list.
            writeStringList(tags)
            writeString(tagTypes)
            writeInt(position)
            writeInt(cartItemDBKey)
            writeInt(selectedCount)
        }
    }

    class Creator : Parcelable.Creator<DataHolderCartEvent> {
        override fun createFromParcel(parcel: Parcel): DataHolderCartEvent =
            DataHolderCartEvent(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<DataHolderCartEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataHolderCartEvent> = Creator()
    }
}

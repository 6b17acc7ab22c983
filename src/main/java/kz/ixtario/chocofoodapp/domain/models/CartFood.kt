/*
 * Holds one dish chosen for the cart, with its additions, count and an extra integer key, and lets
 * it pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * work as a pair: the reader takes values in exactly the order the writer emits them, so adding or
 * reordering a field means changing both.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CartFood(
    var id: String = "",
    var title: String = "",
    var price: Int = 0,
    var image: String = "",
    var additionalsArrayList: ArrayList<Food.Addition> = ArrayList(),
    var selectedCount: Int = 0,
    var idPrime: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(price)
        parcel.writeString(image)
        // The additions are written as a count followed by each element, which tells the reader
        // how many to read back; reading an empty list gives an empty ArrayList.
        parcel.writeInt(additionalsArrayList.size)
        for (item in additionalsArrayList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedCount)
        parcel.writeInt(idPrime)
    }

    companion object CREATOR : Parcelable.Creator<CartFood> {
        override fun createFromParcel(parcel: Parcel): CartFood {
            return CartFood(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                arrayListOf<Food.Addition>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(Food.Addition.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartFood?> {
            return arrayOfNulls(size)
        }
    }
}

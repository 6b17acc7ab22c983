/*
 * Holds a group of Food items with an oid, title, dishes cost and position. Gson fills it from
 * JSON through the serialized names, and it travels between Android components as a Parcelable.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them: two
 * strings, two ints, then a count followed by each Food.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FoodType(
    @SerializedName("oid")
    var oid: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("dishes_cost")
    var dishesCost: Int = 0,
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("foods")
    var foods: ArrayList<Food> = ArrayList()
) : Parcelable {
    /**
     * Null strings read from the parcel fall back to empty, matching the property defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<Food>().apply {
            repeat(parcel.readInt()) { add(Food.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oid)
        parcel.writeString(title)
        parcel.writeInt(dishesCost)
        parcel.writeInt(position)
        // Writing the size first tells the reader how many Food entries follow; for example, 3 is
        // followed by three Food blocks, each written by its own writeToParcel.
        parcel.writeInt(foods.size)
        foods.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodType> {
        override fun createFromParcel(parcel: Parcel): FoodType {
            return FoodType(parcel)
        }

        override fun newArray(size: Int): Array<FoodType?> {
            return arrayOfNulls(size)
        }
    }
}

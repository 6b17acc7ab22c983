/*
 * Describes one food item shown in the cart, with its limits, price, image, tags and optional
 * default value, filled by Gson and passed between Android components as a Parcel. The Parcel
 * constructor and writeToParcel share one field order that must stay in step.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartEvent(
    @SerializedName("disclaimer") val disclaimer: String,
    @SerializedName("min_limit") val minLimit: Int,
    @SerializedName("max_limit") val maxLimit: Int,
    @SerializedName("food_id") val foodId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("price") val price: Int,
    @SerializedName("image") val imageURL: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("tags") val tags: ArrayList<String>?,
    @SerializedName("tagsTypes") val tagTypes: String,
    @SerializedName("default_value") val defaultValue: Int?
) : Parcelable {
    /**
     * Reads in write order; disclaimer, title and tagTypes are non-null, so a null string read for
     * any of them makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(disclaimer)
        parcel.writeInt(minLimit)
        parcel.writeInt(maxLimit)
        parcel.writeInt(foodId)
        parcel.writeString(title)
        parcel.writeInt(price)
        parcel.writeString(imageURL)
        parcel.writeInt(position)
        // A null tag list is written as a length of -1, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(tags)
        parcel.writeString(tagTypes)
        // The presence flag lets null survive the round trip: defaultValue 3 writes 1 then 3,
        // while null writes only 0.
        if (defaultValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartEvent> {
        override fun createFromParcel(parcel: Parcel): CartEvent {
            return CartEvent(parcel)
        }

        override fun newArray(size: Int): Array<CartEvent?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models a promotion that Gson fills from JSON field names and that Android passes between
 * components through a Parcel. writeToParcel and the Parcel constructor must keep one field order:
 * id, four strings, a 0/1 flag followed by the enum name, and then the nested promotion type and
 * restaurant. Nullable values with no native parcel form get a leading int flag, so a null
 * typeName is stored as a lone 0 and read back as null.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promotion (
    @SerializedName("id") var id: Int,
    @SerializedName("header") var header: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("started_at") var startedAt: String? = "",
    @SerializedName("ended_at") var endedAt: String = "",
    @SerializedName("type_name") var typeName: TypeName?,
    @SerializedName("promotion_type") var type: PromotionType = PromotionType(),
    @SerializedName("restaurant") var restaurant: Restaurant
) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them, and a null endedAt string
     * makes the !! throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else TypeName.valueOf(parcel.readString()!!),
        PromotionType.CREATOR.createFromParcel(parcel),
        Restaurant.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(header)
        parcel.writeString(image)
        parcel.writeString(startedAt)
        parcel.writeString(endedAt)
        // For example, DISCOUNT is written as 1 and then "DISCOUNT". That is the enum name and not
        // its value, because valueOf needs the name on read.
        if (typeName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(typeName!!.name)
        }
        // The nested objects write into the same parcel with no length marker, so the constructor
        // must read them back in this same order.
        type.writeToParcel(parcel, flags)
        restaurant.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * restaurantId uses the same flag scheme: an id of 7 becomes 1 then 7, and a null id becomes
     * just 0.
     */
    data class Restaurant(
        @SerializedName("title") var title: String = "",
        @SerializedName("restaurant_id") var restaurantId: Int?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (restaurantId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(restaurantId!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                return Restaurant(parcel)
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gson maps JSON strings to these constants through SerializedName, and value repeats that
     * string, while parcelling stores the constant name instead.
     */
    enum class TypeName (val value: String) {
        @SerializedName("informational") INFORMATIONAL(value = "informational"),
        @SerializedName("discount") DISCOUNT(value = "discount")
    }
}

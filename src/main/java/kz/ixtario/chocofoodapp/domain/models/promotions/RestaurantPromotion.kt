/*
 * Models one restaurant's promotion as parsed by Gson and carries it through parcels.
 * writeToParcel writes the strings, then a flagged type name, then the nested PromotionType's own
 * fields, then the restaurant id. The Parcel constructor reads them back in that exact order.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestaurantPromotion(
    @SerializedName("pk")
    var pk: String,

    @SerializedName("header")
    var header: String? = "",

    @SerializedName("image")
    var image: String? = "",

    @SerializedName("started_at")
    var startedAt: String? = "",

    @SerializedName("ended_at")
    var endedAt: String = "",

    @SerializedName("type_name")
    var typeName: Promotion.TypeName?,

    @SerializedName("promotion_type")
    var type: PromotionType = PromotionType(),

    @SerializedName("restaurant_id")
    var restaurantID: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Promotion.TypeName.valueOf(parcel.readString()!!),
        PromotionType.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(header)
        parcel.writeString(image)
        parcel.writeString(startedAt)
        parcel.writeString(endedAt)
        if (typeName != null) {
            parcel.writeInt(1)
            parcel.writeString(typeName!!.name)
        } else {
            parcel.writeInt(0)
        }
        type.writeToParcel(parcel, flags)
        parcel.writeString(restaurantID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantPromotion> {
        override fun createFromParcel(parcel: Parcel): RestaurantPromotion {
            return RestaurantPromotion(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantPromotion?> {
            return arrayOfNulls(size)
        }
    }
}

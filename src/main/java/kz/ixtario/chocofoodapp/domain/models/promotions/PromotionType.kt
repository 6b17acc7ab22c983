/*
 * Describes a promotion's rule: a class tag, a description, a discount kind, the targeted food ids
 * and an amount. Gson fills it, and it is passed through parcels. The nullable enum and Int fields
 * are written behind a 1/0 presence flag, so reading must follow the same order and flags as
 * writing.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionType(
    @SerializedName("_cls")
    var cls: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("discount_type")
    var discountType: DiscountType? = DiscountType.FIXED,

    @SerializedName("food_ids")
    var foodIds: ArrayList<String>? = arrayListOf(),

    @SerializedName("amount")
    var amount: Int? = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DiscountType.valueOf(parcel.readString()!!),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    enum class DiscountType (val value: String) {
        @SerializedName("fixed")
        FIXED("fixed"),
        @SerializedName("percent")
        PERCENT("percent")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cls)
        parcel.writeString(description)
        if (discountType != null) {
            parcel.writeInt(1)
            parcel.writeString(discountType!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(foodIds)
        // An amount of 0 is written as flag 1 followed by 0, so it comes back as 0. Null is
        // written as flag 0 alone and comes back as null.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionType> {
        override fun createFromParcel(parcel: Parcel): PromotionType {
            return PromotionType(parcel)
        }

        override fun newArray(size: Int): Array<PromotionType?> {
            return arrayOfNulls(size)
        }
    }
}

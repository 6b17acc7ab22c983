/*
 * Holds the "promotion_type" JSON object of a Promotion, read by Gson and made Parcelable through
 * @Parcelize, with foodIds defaulting to an empty list and amount to 0.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionType(
    @SerializedName("_cls")
    var cls: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("discount_type")
    var discountType: String = "",

    @SerializedName("food_ids")
    var foodIds: ArrayList<String> = arrayListOf(),

    @SerializedName("amount")
    var amount: Int = 0
) : Parcelable {

    /**
     * Lowercase constants, so name() yields lowercase text; discountType stays a String.
     */
    enum class DiscountType {
        fixed,

        percent
    }
}

/*
 * Holds a promotion read from JSON by Gson under the @SerializedName keys and passed between
 * Android components as a Parcelable generated by @Parcelize. Every property has a default, so the
 * class gets a no-argument constructor, and the nested PromotionType and Restaurant default to
 * empty instances rather than null.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promotion(
    @SerializedName("pk")
    var pk: String = "",

    @SerializedName("header")
    var header: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("image")
    var image: String = "",

    @SerializedName("restaurant_id")
    var restaurantId: String = "",

    @SerializedName("started_at")
    var startedAt: String = "",

    @SerializedName("ended_at")
    var endedAt: String = "",

    @SerializedName("type_name")
    var typeName: String = "",

    @SerializedName("promotion_type")
    var type: PromotionType = PromotionType(),

    @SerializedName("restaurant")
    var restaurant: Restaurant = Restaurant()
) : Parcelable {

    /**
     * Keeps only the title from the nested "restaurant" object.
     */
    @Parcelize
    data class Restaurant(
        @SerializedName("title")
        var title: String = ""
    ) : Parcelable

    /**
     * Constant names are lowercase, so name() yields lowercase text; typeName itself stays a
     * String.
     */
    enum class TypeName() {
        informational,

        discount
    }
}

/*
 * Holds one search response, split into matching restaurants and matching foods, with fields
 * mapped from snake_case JSON keys through Gson's SerializedName. Every class is Parcelable, so a
 * result can be passed whole inside an Android Bundle or Intent.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both lists start empty, so a pattern built without arguments has no matches instead of null
 * lists.
 */
@Parcelize
data class SearchPattern(
    @SerializedName("restaurants")
    var restaurants: ArrayList<Restaurant> = ArrayList(),
    @SerializedName("foods")
    var foods: ArrayList<Food> = ArrayList()
): Parcelable {
    @Parcelize
    data class Restaurant(
        @SerializedName("pk")
        var pk: String = "",
        @SerializedName("state")
        var state: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("is_delivery_available")
        var isDeliveryAvailable: Boolean = false,
        @SerializedName("rating")
        var rating: Int = 0
    ): Parcelable

    /**
     * A food hit carries its restaurant's pk, title and state as flat fields, so it can point to
     * its restaurant without a nested Restaurant object.
     */
    @Parcelize
    data class Food(
        @SerializedName("pk")
        var pk: String = "",
        @SerializedName("state")
        var state: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("is_delivery_available")
        var isDeliveryAvailable: Boolean = false,
        @SerializedName("restaurant_pk")
        var restaurantPk: String = "",
        @SerializedName("restaurant_title")
        var restaurantTitle: String = "",
        @SerializedName("restaurant_state")
        var restaurantState: String = ""
    ): Parcelable
}

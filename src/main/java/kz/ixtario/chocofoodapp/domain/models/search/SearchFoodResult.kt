/*
 * Holds one food item from a search response, filled in by Gson and passable between Android
 * components as a Parcelable. Each @SerializedName key fills its property, and both state enums
 * map server strings to constants through their own @SerializedName. The unannotated query field
 * is set after parsing through setQuery.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Because query is a var in the primary constructor, it is part of equals, hashCode, copy and the
 * parcel, so two results that differ only in query are not equal.
 */
@Parcelize
data class SearchFoodResult(
    @SerializedName("pk")
    val pk: String = String.empty(),
    @SerializedName("state")
    val state: FoodState,
    @SerializedName("title")
    val title: String = String.empty(),
    @SerializedName("is_delivery_available")
    val isDeliveryAvailable: Boolean = false,
    @SerializedName("restaurant_pk")
    val restaurantPk: String = String.empty(),
    @SerializedName("restaurant_title")
    val restaurantTitle: String = String.empty(),
    @SerializedName("restaurant_state")
    val restaurantState: RestaurantState,
    var query: String = String.empty(),
) : Parcelable {

    @Parcelize
    enum class FoodState(val value: String) : Parcelable {
        @SerializedName("active")
        ACTIVE("active"),
        @SerializedName("sold_out")
        SOLD_OUT("sold_out"),
        @SerializedName("removed")
        REMOVED("removed"),
    }

    @Parcelize
    enum class RestaurantState(val value: String) : Parcelable {
        @SerializedName("active")
        ACTIVE("active"),
        @SerializedName("filling_content")
        FILLING_CONTENT("filling_content"),
        @SerializedName("on_automation")
        ON_AUTOMATION("on_automation"),
        @SerializedName("closed_on_schedule")
        CLOSED_ON_SCHEDULE("closed_on_schedule"),
        @SerializedName("closed_for_price_change")
        CLOSED_FOR_PRICE_CHANGE("closed_for_price_change"),
        @SerializedName("closed_for_repairs")
        CLOSED_FOR_REPAIRS("closed_for_repairs"),
        @SerializedName("does_not_respond")
        DOES_NOT_RESPOND("does_not_respond"),
        @SerializedName("closed_by_themselves")
        CLOSED_BY_THEMSELVES("closed_by_themselves"),
        @SerializedName("delivery_does_not_work")
        DELIVERY_DOES_NOT_WORK("delivery_does_not_work"),
        @SerializedName("not_working_with_us")
        NOT_WORKING_WITH_US("not_working_with_us"),
        @SerializedName("delivery_is_not_available")
        DELIVERY_IS_NOT_AVAILABLE("delivery_is_not_available"),
    }
}

/**
 * Changes this instance in place instead of copying it, so every holder of it sees the new query.
 */
fun SearchFoodResult.setQuery(query: String) {
    this.query = query
}

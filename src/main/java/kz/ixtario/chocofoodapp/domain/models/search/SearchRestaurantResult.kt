/*
 * Holds one restaurant from a search response, filled in by Gson and passable as a Parcelable,
 * with state mapped from server strings through @SerializedName. The query field has no JSON key
 * and is assigned after parsing through setQuery.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@Parcelize
data class SearchRestaurantResult(
    @SerializedName("pk")
    val pk: String = String.empty(),
    @SerializedName("state")
    val state: RestaurantState,
    @SerializedName("title")
    val title: String = String.empty(),
    @SerializedName("is_delivery_available")
    val isDeliveryAvailable: Boolean = false,
    @SerializedName("rating")
    val rating: Int = 0,
    var query: String = String.empty(),
) : Parcelable {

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
 * Mutates in place; if this instance is already a key in a hash-based collection, its hashCode
 * changes and lookups can miss it.
 */
fun SearchRestaurantResult.setQuery(query: String) {
    this.query = query
}

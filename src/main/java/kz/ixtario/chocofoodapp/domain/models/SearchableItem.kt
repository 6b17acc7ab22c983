/*
 * A parcelable record of mutable fields. Each field defaults to an empty string, zero or false, so
 * an instance can be built with no arguments, and @Parcelize generates its parcel code from the
 * constructor properties.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchableItem(
    var foodPk: String = "",
    var foodTitle: String = "",
    var foodState: String = "",
    var restaurantPk: String = "",
    var restaurantTitle: String = "",
    var restaurantState: String = "",
    var restaurantRating: Int = 0,
    var isDeliveryAvailable: Boolean = false,
    var model: String = ""

) : Parcelable {

    enum class Model {
        restaurants,
        foods,
        restaurantsHeader,
        foodsHeader
    }
}

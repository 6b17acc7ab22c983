/*
 * Holds a restaurant's title, schedules, image, delivery type, payment methods, categories, state
 * and rating as Gson maps them, with @Parcelize generating the Parcel code.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.domain.models.Category

@Parcelize
data class RestaurantInActive(
    @SerializedName("title")
    var title: String,
    @SerializedName("schedule")
    var schedules: ArrayList<Restaurant.Schedule>,
    @SerializedName("image")
    var image: String,
    @SerializedName("will_be_delivered_by")
    var deliveringType: String,
    @SerializedName("payment_methods")
    var paymentMethods: Restaurant.PaymentMethods,
    @SerializedName("categories")
    var categories: List<Category>?,
    @SerializedName("state")
    var state: String,
    @SerializedName("rating")
    var rating: Int,
    var isFavorite: Boolean = false
) : Parcelable

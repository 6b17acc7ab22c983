package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One order in the user's order history.
 */
@Parcelize
data class HistoryItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("datetime_created")
    val datetimeCreated: String? = null,
    @SerializedName("total_price")
    val totalPrice: Double? = null,
    @SerializedName("restaurant_pk")
    val restaurantPk: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("restaurant_title")
    val restaurantName: String? = null,
    @SerializedName("orderitems_count")
    val orderItemsCount: Int = 0,
    @SerializedName("is_review_available")
    var isReviewAvailable: Boolean = false,
    @SerializedName("is_repayable")
    val isRepayable: Boolean = false
) : Parcelable

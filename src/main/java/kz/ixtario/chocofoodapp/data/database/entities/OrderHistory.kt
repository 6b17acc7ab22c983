/*
 * Stores one past order both as a Room row in order_history and as a Gson-mapped object whose JSON
 * keys come from the SerializedName annotations. Every field has a default value, so a no-argument
 * constructor exists for building an instance before its values are filled in.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "order_history")
data class OrderHistory(
    @PrimaryKey(autoGenerate = true) var tableId: Int = 0,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("datetime_created")
    var datetimeCreated: String = "",
    @SerializedName("total_price")
    var totalPrice: Double = 0.0,
    @SerializedName("orderitems_count")
    var orderItemsCount: Int = 0,
    @SerializedName("restaurant_pk")
    var restaurantSlug: String = "",
    @SerializedName("restaurant_title")
    var restaurantName: String = "",
    @SerializedName("restaurant_min_cost")
    var restaurantMinCost: Int = 0,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("is_review_available")
    var historyIsReviewAvailable: Boolean = false,
    @SerializedName("is_repayable")
    var historyIsRepayable: Boolean = false
)

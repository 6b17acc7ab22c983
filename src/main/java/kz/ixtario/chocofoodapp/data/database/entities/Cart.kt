/*
 * Defines the Room row for one cart entry, which Gson can also fill from JSON using the serialized
 * names. The two upsell fields are nullable and have no defaults, so every constructor call must
 * pass them explicitly. Rows are read back through CartWithAdditionals and turned into domain
 * items by toCartItem.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The key defaults to 0, which Room treats as unset and replaces with a generated id on insert.
 */
@Entity(tableName = "cart")
data class Cart(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cart_unique_id")
    var cart_unique_id: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("id_dish")
    val idDish: String = "",

    @SerializedName("selected_count")
    val selectedCount: Int = 0,

    @SerializedName("restaurant_title")
    val restaurantTitle: String = "",

    @SerializedName("restaurant_slug")
    val restaurantSlug: String = "",

    @SerializedName("price")
    val price: Int = 0,

    @SerializedName("discount_price")
    val discountPrice: Int = 0,

    @SerializedName("update_time")
    val updateTime: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("modification_id")
    val modificationId: Int = 0,

    @SerializedName("modification_title")
    val modificationTitle: String = "",

    @SerializedName("dish_image")
    val dishImage: String = "",

    @SerializedName("modification_price")
    val modificationPrice: Int = 0,

    @SerializedName("is_alcohol")
    val alcohol: Int = 0,

    val upsellCampaignName: String?,

    val upsellCampaignId: Int?

) {
    companion object {
        const val SELECTED_COUNT = "SELECTED_COUNT"
    }
}

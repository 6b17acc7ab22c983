/*
 * Stores a per-item selected count keyed by cartItemId, which callers must set because Room does
 * not generate it.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cart_item_selected_count")
class CartItemSelectedCount(
   @PrimaryKey(autoGenerate = false)
   var cartItemId: Int = 0,
   @SerializedName("food_id")
   val foodId: Int,
   @SerializedName("selected_count")
   val selectedCount: Int
)

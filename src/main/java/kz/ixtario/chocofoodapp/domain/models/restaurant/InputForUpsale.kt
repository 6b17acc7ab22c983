/*
 * Holds the food ids, limit, restaurant id and target id, which Gson maps to and from snake_case
 * JSON keys.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import com.google.gson.annotations.SerializedName

data class InputForUpsale(
    @SerializedName("food_ids")
    val foodIds: List<Int>,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("restaurant_id")
    val restaurantId: Int,
    @SerializedName("target_id")
    val targetId: Int
)

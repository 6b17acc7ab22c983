/*
 * Describes one restaurant found by a search, with its fields mapped from JSON keys through Gson's
 * SerializedName annotations and its matching dishes listed under "foods". Each dish reuses the
 * FoodState type from SearchFoodResult, while the restaurant carries its own RestaurantState and
 * DeliveringType.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.domain.models.search.SearchFoodResult.FoodState

/**
 * Only logo, rating, reviewCount and delivery are declared nullable, so a restaurant may lack
 * them; the other fields are typed non-null.
 */
data class SearchResult(
	@SerializedName("restaurant_id")
	val restaurantId: Int,

	@SerializedName("title")
	val title: String,

	@SerializedName("logo")
	val logo: String?,

	@SerializedName("state")
	val restaurantState: RestaurantState,

	@SerializedName("rating_rest")
	val rating: Double?,

	@SerializedName("review_count")
	val reviewCount: Int?,

	@SerializedName("will_be_delivered_by")
	val deliveryBy: DeliveringType,

	@SerializedName("is_delivery_available")
	val isDeliveryAvailable: Boolean,

	@SerializedName("foods")
	val foods: List<SearchFood>,

	@SerializedName("delivery")

	val delivery: Delivery?

	) {
		data class SearchFood(
			@SerializedName("food_id")
			val foodId: Int,

			@SerializedName("title")
			val title: String,

			@SerializedName("image")
			val image: String?,

			@SerializedName("price")
			val price: Int,

			@SerializedName("state")
			val foodState: FoodState,
		)
	}

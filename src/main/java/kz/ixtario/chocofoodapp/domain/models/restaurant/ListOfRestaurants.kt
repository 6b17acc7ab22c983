package kz.ixtario.chocofoodapp.domain.models.restaurant

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Maps each entry of result to one ComplexRestaurant, keeping the order and returning an empty
 * list when result is empty.
 */
fun ListOfRestaurants.toListOfComplexRestaurants(): MutableList<ComplexRestaurant> {
    // A fresh mutable list, so callers can change it without touching result.
    val temp = mutableListOf<ComplexRestaurant>()
    // deliveryMinCost fills both the tariff condition and the delivery block, and the minute
    // limits appear in both delivery and deliveryTime; these copies stay equal. The id is
    // converted to a String, and fields not set here keep the Restaurant defaults.
    result.forEach { restaurantList ->
        temp.add(
            ComplexRestaurant(
                deliveryTariff = DeliveryTariff(
                    conditions = arrayListOf(
                        DeliveryTariff.Condition(
                            deliveryCost = restaurantList.delivery.deliveryMinCost
                        )
                    )
                ),
                delivery = ComplexRestaurant.Delivery(
                    deliveryMinCost = restaurantList.delivery.deliveryMinCost,
                    deliveryMaxCost = restaurantList.delivery.deliveryMaxCost,
                    lowLimitMinutes = restaurantList.delivery.lowLimitMinutes,
                    upperLimitMinutes = restaurantList.delivery.upperLimitMinutes
                ),
                deliveryTime = ComplexRestaurant.DeliveryTime(
                    lowLimitMinutes = restaurantList.delivery.lowLimitMinutes,
                    upperLimitMinutes = restaurantList.delivery.upperLimitMinutes
                ),
                restaurant = Restaurant(
                    pk = restaurantList.restaurant.id.toString(),
                    title = restaurantList.restaurant.title,
                    state = restaurantList.restaurant.state,
                    image = restaurantList.restaurant.image,
                    rating = restaurantList.restaurant.rating,
                    deliveringType = restaurantList.restaurant.deliveringType
                )
            )
        )
    }
    return temp
}

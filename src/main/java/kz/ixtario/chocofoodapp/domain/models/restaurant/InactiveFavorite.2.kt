package kz.ixtario.chocofoodapp.domain.models.restaurant

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Builds a ComplexRestaurant from an inactive favourite, taking the id from the caller. A null
 * category list becomes an empty ArrayList, so the result never holds null categories.
 */
fun InactiveFavorite.toComplexRestaurant(id: String) = ComplexRestaurant(
    restaurant = Restaurant(
        pk = id,
        title = restaurant.title,
        schedules = restaurant.schedules,
        image = restaurant.image,
        deliveringType = restaurant.deliveringType,
        paymentMethods = restaurant.paymentMethods,
        categories = ArrayList(restaurant.categories ?: listOf()),
        state = restaurant.state,
        rating = restaurant.rating,
        isFavorite = restaurant.isFavorite
    )
)

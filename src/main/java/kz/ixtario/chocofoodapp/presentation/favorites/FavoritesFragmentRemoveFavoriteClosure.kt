/*
 * Captures one restaurant id at construction and acts as a one-argument predicate over
 * RestaurantResult entries, looking through each entry to its nested restaurant.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants

/**
 * Matches a restaurant entry by its id for removal operations.
 */
internal class FavoritesFragmentRemoveFavoriteClosure(
    private val restaurantId: Int
) : Lambda<Boolean>(1), Function1<ListOfRestaurants.RestaurantResult, Boolean> {
    override fun invoke(it: ListOfRestaurants.RestaurantResult): Boolean {
        // For restaurantId 7, an entry whose restaurant.id is 7 yields true and any other id
        // false; several entries sharing id 7 all match.
        return it.restaurant.id == restaurantId
    }
}

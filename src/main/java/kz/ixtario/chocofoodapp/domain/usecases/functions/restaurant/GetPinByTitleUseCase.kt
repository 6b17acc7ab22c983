/*
 * Finds the first pin whose title equals the given title, ignoring case. A null list, null items
 * and no match all give null.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem

class GetPinByTitleUseCase @Inject constructor(){

    fun getPinByTitle(items: List<RestaurantLocationPinsItem?>?, title: String): RestaurantLocationPinsItem? {
        items?.forEach {
            if(title.lowercase() == it?.title?.lowercase()) return it
        }
        return null
    }

}

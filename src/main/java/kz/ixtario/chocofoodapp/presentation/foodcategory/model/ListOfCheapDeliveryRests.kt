/*
 * Wraps a ListOfRestaurants as one adapter item.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.model

import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class ListOfCheapDeliveryRests(
    val restaurants: ListOfRestaurants,
) : DelegateAdapterItem {
    /**
     * Id and content are both the hash of the wrapped restaurants, which is the class's only
     * property.
     */
    override fun id(): Any {
        return restaurants.hashCode()
    }

    override fun content(): Any {
        return restaurants.hashCode()
    }
}

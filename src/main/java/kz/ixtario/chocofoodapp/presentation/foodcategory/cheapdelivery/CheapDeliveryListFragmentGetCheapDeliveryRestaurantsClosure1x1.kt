/*
 * Acts as a suspending collector callback that hands every emitted PagingData of restaurants to
 * the fragment's adapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants

/**
 * Submits new PagingData to the fragment's adapter
 */
internal class CheapDeliveryListFragmentGetCheapDeliveryRestaurantsClosure1x1(
    private val fragment: CheapDeliveryListFragment
) : suspend (PagingData<ListOfRestaurants.RestaurantResult>) -> Unit {
    override suspend fun invoke(data: PagingData<ListOfRestaurants.RestaurantResult>) {
        // fragment.adapter is read on each call rather than captured, so data always goes to
        // whichever adapter the fragment holds at that moment.
        fragment.adapter.submitData(data)
    }
}

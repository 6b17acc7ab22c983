/*
 * Same forwarding as the 1x1 variant: each received PagingData goes to the fragment's
 * restaurantAdapter through submitData.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CategoryListFragmentGetRestaurantsClosure1x2(private val fragment: CategoryListFragment) : suspend (PagingData<ComplexRestaurant>) -> Unit {
    override suspend operator fun invoke(data: PagingData<ComplexRestaurant>) {
        // The call suspends for as long as the adapter presents this data, not only for the
        // submission itself.
        fragment.restaurantAdapter.submitData(data)
    }
}

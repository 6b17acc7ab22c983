/*
 * A suspending callback that hands each PagingData of ComplexRestaurant it receives to the
 * fragment's restaurantAdapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CategoryListFragmentGetRestaurantsClosure1x1(private val fragment: CategoryListFragment) : suspend (PagingData<ComplexRestaurant>) -> Unit {
    override suspend operator fun invoke(data: PagingData<ComplexRestaurant>) {
        // submitData suspends while this PagingData is presented, so this call does not return
        // right after the handoff.
        fragment.restaurantAdapter.submitData(data)
    }
}

/*
 * Acts as the collector for a flow of restaurant PagingData, so that each value the flow emits
 * reaches the fragment's restaurantAdapter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentGetRestaurantsClosure1x1(
    private val fragment: FoodCategoryFragment
) : FlowCollector<PagingData<ComplexRestaurant>> {
    /**
     * Each emit suspends until submitData returns, and a strong reference to the fragment is held
     * for as long as this collector lives.
     */
    override suspend fun emit(value: PagingData<ComplexRestaurant>) {
        fragment.restaurantAdapter.submitData(value)
    }
}

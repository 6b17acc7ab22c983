/*
 * Collects each PagingData emission of restaurants into the fragment's restaurant adapter, then
 * replays the restaurant list's layout animation.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class MultipleCategoriesFragmentGetRestaurantsClosure1x1(val fragment: MultipleCategoriesFragment) : suspend (PagingData<ComplexRestaurant>) -> Unit {
    override suspend fun invoke(value: PagingData<ComplexRestaurant>) {
        // submitData suspends, so the animation call below waits until it returns.
        fragment.restaurantAdapter.submitData(value)
        fragment.runLayoutAnimation(fragment.binding.recyclerviewFragmentFoodcategoryRestaurants)
    }
}

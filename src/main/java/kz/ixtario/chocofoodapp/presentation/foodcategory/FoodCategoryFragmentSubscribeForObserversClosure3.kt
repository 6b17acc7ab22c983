/*
 * Hands each Result<ComplexRestaurant> to the fragment's handleGetSingleRest, so any branching on
 * the result happens inside the fragment, not here.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentSubscribeForObserversClosure3(
    private val fragment: FoodCategoryFragment
) : (Result<ComplexRestaurant>) -> Unit {
    override fun invoke(result: Result<ComplexRestaurant>) {
        fragment.handleGetSingleRest(result)
    }
}

/*
 * Passes every Result<CategoriesResult> to the fragment's handleGetCategoriesEvent unchanged, and
 * keeps no state beyond the fragment reference it was built with.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult

internal class FoodCategoryFragmentSubscribeForObserversClosure2(
    private val fragment: FoodCategoryFragment
) : (Result<CategoriesResult>) -> Unit {
    override fun invoke(result: Result<CategoriesResult>) {
        fragment.handleGetCategoriesEvent(result)
    }
}

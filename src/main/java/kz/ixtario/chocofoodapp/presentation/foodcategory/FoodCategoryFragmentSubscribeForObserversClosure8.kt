/*
 * Sends each Result<ReviewForOrders> to the fragment's handleOrdersForReview unchanged; it holds
 * only a fragment reference and keeps no state of its own.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders

internal class FoodCategoryFragmentSubscribeForObserversClosure8(
    private val fragment: FoodCategoryFragment
) : (Result<ReviewForOrders>) -> Unit {
    override fun invoke(result: Result<ReviewForOrders>) {
        fragment.handleOrdersForReview(result)
    }
}

/*
 * Forwards a Result that carries a list of DelegateAdapterItem to the fragment's
 * handleGetSortedRestaurants.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

internal class FoodCategoryFragmentSubscribeForObserversClosure5(
    private val fragment: FoodCategoryFragment
) : (Result<out List<DelegateAdapterItem>>) -> Unit {
    /**
     * The out projection accepts a Result typed with any subtype of List<DelegateAdapterItem>, not
     * only that exact type.
     */
    override fun invoke(result: Result<out List<DelegateAdapterItem>>) {
        fragment.handleGetSortedRestaurants(result)
    }
}

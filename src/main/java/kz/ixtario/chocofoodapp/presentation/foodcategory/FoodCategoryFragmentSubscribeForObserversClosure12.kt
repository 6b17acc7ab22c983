/*
 * Forwards each Result<Unit> it receives straight to the fragment's handleAuthorizationStatus,
 * adding no logic of its own.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result

internal class FoodCategoryFragmentSubscribeForObserversClosure12(
    private val fragment: FoodCategoryFragment
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        fragment.handleAuthorizationStatus(result)
    }
}

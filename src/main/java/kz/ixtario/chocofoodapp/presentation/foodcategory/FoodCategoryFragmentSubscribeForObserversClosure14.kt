/*
 * Relays each Result<FreedomUser> to the fragment's handleFreedomUser, and can be passed wherever
 * a (Result<FreedomUser>) -> Unit lambda is expected.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.FreedomUser

internal class FoodCategoryFragmentSubscribeForObserversClosure14(
    private val fragment: FoodCategoryFragment
) : (Result<FreedomUser>) -> Unit {
    override fun invoke(result: Result<FreedomUser>) {
        fragment.handleFreedomUser(result)
    }
}

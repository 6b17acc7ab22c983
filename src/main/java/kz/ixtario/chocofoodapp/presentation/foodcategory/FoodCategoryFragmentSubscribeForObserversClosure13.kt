/*
 * Passes each Result<ListOfServiceNotifications> unchanged to the fragment's
 * handleServiceNotifications, which does all the handling.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.serviceNotification.ListOfServiceNotifications

internal class FoodCategoryFragmentSubscribeForObserversClosure13(
    private val fragment: FoodCategoryFragment
) : (Result<ListOfServiceNotifications>) -> Unit {
    override fun invoke(result: Result<ListOfServiceNotifications>) {
        fragment.handleServiceNotifications(result)
    }
}

/*
 * Passes each String it receives to the held fragment's handleRestCloseInfo.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

internal class RestaurantDetailFragmentObserveViewModelsClosure5(
    private val fragment: RestaurantDetailFragment
) : (String) -> Unit {

    override fun invoke(value: String) = fragment.handleRestCloseInfo(value)
}

/*
 * Passes each Boolean it receives to the held fragment's setProgressbar.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

internal class RestaurantDetailFragmentObserveViewModelsClosure2(
    private val fragment: RestaurantDetailFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = fragment.setProgressbar(value)
}

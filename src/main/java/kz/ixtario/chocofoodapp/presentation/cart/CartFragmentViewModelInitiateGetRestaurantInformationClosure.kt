/*
 * Loads a restaurant by slug for the cart view model: it clears the fields when the slug changes,
 * publishes the result, then fetches the service fee.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Success

internal class CartFragmentViewModelInitiateGetRestaurantInformationClosure(
    private val restaurantSlug: String,
    private val viewModel: CartFragmentViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        if (restaurantSlug != viewModel.lastRestaurantSlug)
            viewModel._clearFieldsEvent.value = Event(true)
        val result = viewModel.getRestaurantUseCase.invoke(restaurantSlug)
        if (result is Success) {
            val res = (result).data
            viewModel.setRestaurantProperties(res)
            // The slug is stored only on success, so after a failed load the next call with this
            // slug clears the fields again.
            viewModel.lastRestaurantSlug = restaurantSlug
        }
        viewModel._restaurantState.value = Event(result)
        viewModel.getServiceFeeSuspend()
    }

}

/*
 * Finds payment methods through the restaurant of the first cart item. A successful lookup
 * publishes those methods; a null slug or a failed lookup marks the payment types section
 * available instead.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class CartFragmentViewModelObserveRestaurantPaymentMethodsClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (List<CartItem>) -> Unit {

    override suspend operator fun invoke(it: List<CartItem>) {
        // An empty cart has no restaurant to query, so the section is shown at once.
        if (it.isNullOrEmpty()) {
            viewModel._paymentTypesSectionAvailability.value = true
            return
        }
        val slug = it.first().restSlug
        val result = slug?.let {
            viewModel.getRestaurantUseCase.invoke(it)
        }
        if (result is Success) {
            viewModel._restaurantPaymentTypes.value = result.data.restaurant.paymentMethods
        } else {
            viewModel._paymentTypesSectionAvailability.value = true
        }
    }

}

/*
 * Suspend function object that passes each emitted list of cart items to the view model's
 * initializeOrderFoods.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class CartFragmentViewModelObserveAllCartToInitializeOrderFoodsClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (List<CartItem>) -> Unit {

    override suspend operator fun invoke(it: List<CartItem>) {
        viewModel.initializeOrderFoods(it)
    }

}

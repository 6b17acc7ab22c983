/*
 * Whenever restaurant payment methods arrive, reruns the view model's auto-select chain; the
 * payment methods value itself is not used.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

internal class CartFragmentViewModelInitialPaymentMethodsObservingClosure1x1(private val viewModel: CartFragmentViewModel) :
    suspend (Restaurant.PaymentMethods) -> Unit {

    override suspend fun invoke(paymentMethods: Restaurant.PaymentMethods) {
        viewModel.proceedAutoSelectChain()
    }
}

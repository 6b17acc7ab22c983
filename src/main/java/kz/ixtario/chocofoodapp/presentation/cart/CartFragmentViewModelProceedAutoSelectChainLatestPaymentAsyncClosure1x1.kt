/*
 * Suspend function object that calls the view model's getLatestPaymentData; it is given a
 * coroutine scope that it never uses.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kotlinx.coroutines.CoroutineScope

internal class CartFragmentViewModelProceedAutoSelectChainLatestPaymentAsyncClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getLatestPaymentData()
    }

}

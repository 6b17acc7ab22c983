/*
 * Collector for the total order price flow: each emitted sum is posted to the view model's total
 * price LiveData.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kotlinx.coroutines.flow.FlowCollector

internal class CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsClosure1x2(val viewModel: CartFragmentViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel._totalOrderPrice.postValue(value)
    }

}

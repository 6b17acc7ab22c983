/*
 * Runs when the user pays with a newly entered card: it marks this card method as current, then
 * calls payNewCard on the main view model with the action type from the SDK options and the
 * customer fields captured at construction.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.payNewCard
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Selects the new card as current method and pays with it.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x7(
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val mainViewModel: MainViewModel,
    private val paymentOptions: SDKPaymentOptions,
    private val tokenizeCustomerFields: List<CustomerField>
) : () -> Unit {
    override fun invoke() {
        paymentMethodsViewModel.setCurrentMethod(method)
        // payNewCard is imported as an extension on MainViewModel, and customerFields is passed by
        // name.
        mainViewModel.payNewCard(method, paymentOptions.actionType, customerFields = tokenizeCustomerFields)
    }
}

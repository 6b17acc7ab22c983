/*
 * Pay action for a newly entered card: when invoked, it makes this method the current one in the
 * payment methods view model, then passes the main view model, the configured action type, the
 * method, the recipient info and the customer fields to payNewCard.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.payNewCard
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class PayNewCardAction(
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val mainViewModel: MainViewModel,
    private val paymentOptions: SDKPaymentOptions,
    private val customerFields: List<CustomerField>
) : () -> Unit {
    override fun invoke() {
        // Runs before payNewCard, so the view model already points at this method when payment
        // begins.
        paymentMethodsViewModel.setCurrentMethod(method)
        payNewCard(
            mainViewModel,
            paymentOptions.actionType,
            method,
            paymentOptions.recipientInfo,
            customerFields
        )
    }
}

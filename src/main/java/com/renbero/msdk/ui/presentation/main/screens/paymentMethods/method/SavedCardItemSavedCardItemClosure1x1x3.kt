/*
 * Runs when the user pays with a saved card: it first marks this card as the current method in the
 * payment-methods view model, then asks the main view model to pay with it, passing the token and
 * customer fields fixed at construction.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Selects the saved card as current method and pays with it.
 */
internal class SavedCardItemSavedCardItemClosure1x1x3(
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val method: UIPaymentMethod.UISavedCardPayPaymentMethod,
    private val paymentOptions: SDKPaymentOptions,
    private val mainViewModel: MainViewModel,
    private val token: String,
    private val customerFields: List<CustomerField>
) : () -> Unit {
    override fun invoke() {
        paymentMethodsViewModel.setCurrentMethod(method)
        // The token and customer fields are fixed when this object is built, but actionType and
        // recipientInfo are read from the options on each call.
        mainViewModel.paySavedCard(paymentOptions.actionType, method, token, paymentOptions.recipientInfo, customerFields)
    }
}

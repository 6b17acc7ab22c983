/*
 * Holds a payment method as the list shows it, and also serves as the mutable store of what the
 * customer entered. The composables write their inputs here so values survive collapse and
 * recomposition.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount

/**
 * A payment method as the list shows it, with what the customer has entered for it so far.
 */
sealed class UIPaymentMethod(
    val index: Int,
    val title: String,
    val paymentMethod: PaymentMethod,
) {
    /**
     * Shared by every variant; it starts empty and invalid until the customer-fields view reports
     * input.
     */
    var customerFieldValues: List<CustomerFieldValue> = emptyList()
    var isCustomerFieldsValid: Boolean = false

    /**
     * Form state for a new card. Values and validity flags start empty and `false`, so the confirm
     * button starts disabled.
     */
    class UICardPayPaymentMethod(
        index: Int,
        title: String,
        paymentMethod: PaymentMethod,
    ) : UIPaymentMethod(index, title, paymentMethod) {
        var pan: String = ""
        var cvv: String = ""
        var expiry: String = ""
        var cardHolder: String = ""
        var saveCard: Boolean = false
        var isValidPan: Boolean = false
        var isValidCvv: Boolean = false
        var isValidExpiry: Boolean = false
        var isValidCardHolder: Boolean = false
    }

    /**
     * Only the CVV is entered for a saved card; the remaining card data comes from `savedAccount`.
     */
    class UISavedCardPayPaymentMethod(
        index: Int,
        title: String,
        paymentMethod: PaymentMethod,
        val savedAccount: SavedAccount,
    ) : UIPaymentMethod(index, title, paymentMethod) {
        var cvv: String = ""
        var isValidCvv: Boolean = false
    }

    /**
     * Adds no entry state beyond the base class.
     */
    class UIGooglePayPaymentMethod(
        index: Int,
        title: String,
        paymentMethod: PaymentMethod,
    ) : UIPaymentMethod(index, title, paymentMethod)

    /**
     * Adds no entry state beyond the base class.
     */
    class UIApsPaymentMethod(
        index: Int,
        title: String,
        paymentMethod: PaymentMethod,
    ) : UIPaymentMethod(index, title, paymentMethod)
}

/*
 * Handles each customer-field change for a saved card, writing the validity flag both to a Compose
 * state the UI observes and to the method object, alongside the field values.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates saved-card customer fields and their validity.
 */
internal class SavedCardItemSavedCardItemClosure1x1x2(
    private val method: UIPaymentMethod.UISavedCardPayPaymentMethod,
    private val isCustomerFieldsValidState: MutableState<Boolean>
) : (
    List<CustomerFieldValue>,
    Boolean
) -> Unit {
    override fun invoke(
        fields: List<CustomerFieldValue>,
        isValid: Boolean
    ) {
        isCustomerFieldsValidState.value = isValid
        // The whole list is replaced rather than merged, so each call must carry every field
        // value.
        method.customerFieldValues = fields
        method.isCustomerFieldsValid = isValid
    }
}

/*
 * Callback for customer field edits that puts the entered values and their combined validity onto
 * the shared card payment method and a Compose validity state.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

internal class CustomerFieldsHandler(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isCustomerFieldsValid: MutableState<Boolean>
) : (List<CustomerFieldValue>, Boolean) -> Unit {
    override fun invoke(values: List<CustomerFieldValue>, valid: Boolean) {
        method.customerFieldValues = values
        isCustomerFieldsValid.value = valid
        // Reads back the state just written, so the method and the state hold the same flag.
        method.isCustomerFieldsValid = isCustomerFieldsValid.value
    }
}

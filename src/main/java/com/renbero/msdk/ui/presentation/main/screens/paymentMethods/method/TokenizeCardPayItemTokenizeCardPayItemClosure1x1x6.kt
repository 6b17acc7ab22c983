package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Updates tokenize customer field values and their validity, read back from the state.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x6(
    private val method: UIPaymentMethod.UICardPayPaymentMethod,
    private val isCustomerFieldsValidState: MutableState<Boolean>
) : (
    List<CustomerFieldValue>,
    Boolean
) -> Unit {
    /**
     * The field values are assigned before the flag, and isCustomerFieldsValid is read back from the
     * state, so it always equals isValid right after the write.
     */
    override fun invoke(
        fields: List<CustomerFieldValue>,
        isValid: Boolean
    ) {
        method.customerFieldValues = fields
        isCustomerFieldsValidState.value = isValid
        method.isCustomerFieldsValid = isCustomerFieldsValidState.value
    }
}

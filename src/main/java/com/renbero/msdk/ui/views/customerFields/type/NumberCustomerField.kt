/*
 * Renders a customer field as a numeric-keyboard text input by delegating to
 * BaseCustomerTextField.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.customer.CustomerField

@Composable
fun NumberCustomerTextField(
    initialValue: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField
) {
    // The filter keeps only digits, so input such as "12a-3" becomes "123" even when it arrives by
    // paste.
    BaseCustomerTextField(
        initialValue = initialValue,
        onValueChanged = onValueChanged,
        customerField = customerField,
        keyboardType = KeyboardType.Number,
        onFilterValueBefore = { it.filter { c -> c.isDigit() } }
    )
}

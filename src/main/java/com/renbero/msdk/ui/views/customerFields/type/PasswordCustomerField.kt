/*
 * Renders a customer field as a masked text input, with all state and callbacks handled by
 * BaseCustomerTextField.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.renbero.msdk.core.domain.entities.customer.CustomerField

@Composable
fun PasswordCustomerTextField(
    initialValue: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField
) {
    // PasswordVisualTransformation changes only what is drawn, not the text value itself.
    BaseCustomerTextField(
        initialValue = initialValue,
        onValueChanged = onValueChanged,
        customerField = customerField,
        visualTransformation = PasswordVisualTransformation()
    )
}

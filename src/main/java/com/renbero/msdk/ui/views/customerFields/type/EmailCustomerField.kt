/*
 * Shows a customer field through the base text field with an email keyboard and no filter,
 * transform, mask or length limit, so the field's own rules decide validity.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.customer.CustomerField

@Composable
fun EmailCustomerTextField(
    value: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    BaseCustomerTextField(
        initialValue = value,
        onValueChanged = onValueChanged,
        customerField = customerField,
        keyboardType = KeyboardType.Email,
    )
}

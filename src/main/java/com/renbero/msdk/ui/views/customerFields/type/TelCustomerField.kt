/*
 * Shows a telephone customer field by handing everything to BaseCustomerTextField, with a number
 * keyboard and a filter that drops non-digit characters.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.customer.CustomerField

@Composable
internal fun TelCustomerTextField(
    value: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    BaseCustomerTextField(
        initialValue = value,
        onValueChanged = onValueChanged,
        customerField = customerField,
        keyboardType = KeyboardType.Number,
        onFilterValueBefore = { it.filter(Char::isDigit) }
    )
}

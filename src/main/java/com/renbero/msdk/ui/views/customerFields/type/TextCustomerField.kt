/*
 * Shows a plain text customer field by passing the value, callback and field to
 * BaseCustomerTextField, leaving the keyboard and filtering to that function's defaults.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.customer.CustomerField

@Composable
internal fun TextCustomerTextField(
    value: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    BaseCustomerTextField(
        initialValue = value,
        onValueChanged = onValueChanged,
        customerField = customerField
    )
}

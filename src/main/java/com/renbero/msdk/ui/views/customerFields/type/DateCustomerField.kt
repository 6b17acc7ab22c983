/*
 * Adapts the base field to dates. The keyboard is numeric, input is filtered to at most eight
 * digits, and the ##-##-#### mask adds dashes only on display.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.SdkDate
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.utils.MaskVisualTransformation

@Composable
fun DateCustomerTextField(
    value: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    // Dashes are stripped so a prefilled value matches the digit-only text that the mask expects.
    val newValue = value?.let {
        it.replace("-", "")
    }
    BaseCustomerTextField(
        initialValue = newValue,
        onValueChanged = onValueChanged,
        customerField = customerField,
        visualTransformation = MaskVisualTransformation("##-##-####"),
        keyboardType = KeyboardType.Number,
        onFilterValueBefore = { value ->
            value.filter { it.isDigit() }
        },
        onTransformValueBeforeValidate = {
            SdkDate(it).stringValue
        },
        maxLength = 8
    )
}

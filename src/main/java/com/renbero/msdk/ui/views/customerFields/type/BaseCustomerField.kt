/*
 * Wraps CustomTextField around a CustomerField, taking the label, placeholder, required flag and
 * test tag from the field. Every edit passes through onValueChangedWrapper, which merges the text
 * field's own validity with the field's validate result before reporting field, value and validity
 * to onValueChanged. The same validate call, with the optional transform applied first, supplies
 * the error message the text field shows.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.utils.extensions.core.validate
import com.renbero.msdk.ui.views.common.CustomTextField

@Composable
fun BaseCustomerTextField(
    initialValue: String?,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onFilterValueBefore: ((String) -> String)?= null,
    onTransformValueBeforeValidate: ((String) -> String)?= null,
    maxLength: Int?= null
) {

    val fieldLabel = customerField.label
    // The hint is used as the placeholder when no placeholder is set.
    val fieldPlaceholder = customerField.placeholder?: customerField.hint
    val isRequired = customerField.isRequired
    // For a label of "Email" the tag is EMAIL_CUSTOMER_FIELD.
    val testTag = "${customerField.label.uppercase()}_CUSTOMER_FIELD"

    // A non-empty value is only valid if it also passes the field's own validation
    fun onValueChangedWrapper(value: String, isValid: Boolean) {
        var newIsValid = isValid
        // An empty value skips field validation and keeps the text field's own verdict.
        if (value.isNotEmpty()) {
            newIsValid =
                isValid && customerField.validate(value, onTransformValueBeforeValidate) == null
        }

        onValueChanged(customerField, value, newIsValid)
    }

    // Returns the validation message, or null when the value passes.
    fun validator(value: String): String? {
        return customerField.validate(value, onTransformValueBeforeValidate)
    }

    CustomTextField(
        initialValue = initialValue,
        onValueChanged = ::onValueChangedWrapper,
        onRequestValidatorMessage = ::validator,
        onFilterValueBefore = onFilterValueBefore,
        visualTransformation = visualTransformation,
        keyboardType = keyboardType,
        label = fieldLabel,
        placeholder = fieldPlaceholder,
        isRequired = isRequired,
        maxLength = maxLength,
        testTag = testTag
    )
}

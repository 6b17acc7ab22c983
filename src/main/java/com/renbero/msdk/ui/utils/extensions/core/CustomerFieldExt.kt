/*
 * Helpers over a payment method's customer fields. Visibility checks decide whether fields are
 * shown at all. The merge builds a UI value for every field, hidden ones included. validate
 * returns a localized error message, or null when the value passes.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.views.customerFields.model.UICustomerFieldValue

fun List<CustomerField>.visibleCustomerFields(): List<CustomerField> = filter { !it.isHidden }

/**
 * Stops at the first visible field.
 */
fun List<CustomerField>.hasVisibleCustomerFields(): Boolean = any { !it.isHidden }

/**
 * True for an empty list too, so a method without fields pays straight away.
 */
fun List<CustomerField>.isAllCustomerFieldsHidden(): Boolean = all { it.isHidden }

/**
 * Every field with its value: what the customer entered, else what the host passed in advance
 * (the only source for hidden fields).
 */
fun List<CustomerField>.mergeHiddenFieldsToList(
    additionalFields: List<CustomerFieldValue>,
    customerFieldValues: List<CustomerFieldValue>,
): List<UICustomerFieldValue> = map { field ->
    val value = customerFieldValues.firstOrNull { it.name == field.name }?.value
        ?: additionalFields.firstOrNull { it.name == field.name }?.value
        ?: ""
    // Validated without a transform, so an empty optional field is valid and an empty required one
    // is not.
    UICustomerFieldValue(
        name = field.name,
        value = value,
        isValid = field.validate(value) == null,
        isRequired = field.isRequired,
        isHidden = field.isHidden,
    )
}

/**
 * The field's error message for this value, or null when it is acceptable.
 */
fun CustomerField.validate(value: String, transform: ((String) -> String)? = null): String? {
    // transform lets a caller validate a changed form of the text while the value itself stays as
    // typed.
    val checked = transform?.invoke(value) ?: value
    return when {
        // Emptiness is checked before the validator, so an empty required field gets the required
        // message and an empty optional one never reaches the validator.
        checked.isEmpty() && isRequired -> getStringOverride("message_required_field")
        checked.isEmpty() -> null
        // With no validator, any non-empty value passes. The field's own errorMessage wins over
        // the text looked up by errorMessageKey.
        validator?.isValid(checked) == false -> errorMessage ?: getStringOverride(errorMessageKey)
        else -> null
    }
}

/*
 * Holds one customer field's entered value with its valid, required and hidden flags.
 */
package com.renbero.msdk.ui.views.customerFields.model

data class UICustomerFieldValue(
    val name: String,
    val value: String,
    val isValid: Boolean,
    val isRequired: Boolean,
    val isHidden: Boolean
)

/*
 * Immutable description of one customer input field, with its server type, display text,
 * validation settings and selectable options; changes are made by building a new instance.
 */
package com.renbero.msdk.core.domain.entities.customer

import com.renbero.msdk.core.validators.Validator

/**
 * Only name, label and errorMessageKey lack defaults and must be supplied; isValid starts as true.
 */
class CustomerField(
    val name: String,

    val isRequired: Boolean = false,

    val isHidden: Boolean = false,

    val isTokenize: Boolean = false,

    val serverType: FieldServerType = FieldServerType.TEXT,

    val hint: String? = null,

    val label: String,

    val placeholder: String? = null,
    val validatorName: String? = null,
    val validator: Validator? = null,
    val errorMessage: String? = null,
    val errorMessageKey: String,
    val options: List<CustomerFieldOption>? = null,
    val isValid: Boolean = true,
) {

}

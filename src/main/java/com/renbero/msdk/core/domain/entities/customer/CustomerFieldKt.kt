/*
 * Builds modified copies of CustomerField, because its properties are read-only. JvmName fixes the
 * name of the Java class that holds this function.
 */
@file:JvmName("CustomerFieldKt")

package com.renbero.msdk.core.domain.entities.customer

import com.renbero.msdk.core.validators.Validator

/**
 * Each argument replaces the matching property only when non-null, so a null argument always keeps
 * the receiver's current value rather than clearing it.
 */
fun CustomerField.copyWith(
    name: String? = null,
    isRequired: Boolean? = null,
    isHidden: Boolean? = null,
    isTokenize: Boolean? = null,
    serverType: FieldServerType? = null,
    hint: String? = null,
    label: String? = null,
    placeholder: String? = null,
    validatorName: String? = null,
    validator: Validator? = null,
    errorMessage: String? = null,
    errorMessageKey: String? = null,
    isValid: Boolean? = null,

    ): CustomerField {
    // For example, field.copyWith(isValid = false, errorMessage = "Required") returns a new field
    // with those two properties changed and every other copied property taken from field.
    return CustomerField(
        name = name ?: this.name,
        isRequired = isRequired ?: this.isRequired,
        isHidden = isHidden ?: this.isHidden,
        isTokenize = isTokenize ?: this.isTokenize,
        serverType = serverType ?: this.serverType,
        hint = hint ?: this.hint,
        label = label ?: this.label,
        placeholder = placeholder ?: this.placeholder,
        validatorName = validatorName ?: this.validatorName,
        validator = validator ?: this.validator,
        errorMessage = errorMessage ?: this.errorMessage,
        errorMessageKey = errorMessageKey ?: this.errorMessageKey,
        isValid = isValid ?: this.isValid,
    )
}

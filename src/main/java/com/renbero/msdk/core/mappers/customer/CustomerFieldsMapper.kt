/*
 * Converts one customer field description from the init response into the domain field, filling
 * defaults for absent flags. It also picks a validation error message: a fixed validator-to-key
 * table gives the key, and the text comes from the translations map passed in at construction.
 */
package com.renbero.msdk.core.mappers.customer

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitCustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldOption
import com.renbero.msdk.core.domain.entities.customer.FieldServerType
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.validator.ValidatorMapper

internal class CustomerFieldsMapper(
    val translations: Map<String, Any>
) : Mapper<ApiInitCustomerField, CustomerField> {
    private val _validatorMapper = ValidatorMapper()
    /**
     * Only these three validator names get a specific key. Any other name falls back to the
     * general key.
     */
    private val _validatorErrorMessages: Map<String, String> = mapOf(
        "Email" to "message_invalid_email",
        "MobilePhone" to "message_invalid_phone",
        "Birthday" to "message_invalid_date_of_birth"
    )

    override fun transform(from: ApiInitCustomerField): CustomerField {
        var messageKeyName: String? = null
        // This is plain let, not ?.let, so the block runs even when validator is null and the key
        // is always set, which keeps the !! below from failing. For example, "Email" gives
        // message_invalid_email, while "Zip" or null gives message_general_invalid.
        from.validator.let { validator ->
            messageKeyName = "message_general_invalid"
            if (!validator.isNullOrEmpty()) {
                messageKeyName = _validatorErrorMessages[validator] ?: messageKeyName
            }
        }

        val messageKey = messageKeyName!!
        val name = from.name
        val required = from.required ?: false
        val hidden = from.hidden ?: false
        val tokenize = from.tokenize ?: false
        val type = from.type?.let { FieldServerType.from(it) } ?: FieldServerType.TEXT
        val hint = from.hint
        val label = from.label ?: from.name
        val validatorType = from.validator?.let { _validatorMapper.transform(it) }
        // A key with no translation leaves errorMessage null while errorMessageKey is still set.
        val validatorErrorMessage = (translations[messageKey] ?: null) as String?
        val options = from.options?.map { option -> CustomerFieldOption(option.name, option.value) }

        return CustomerField(
            name = name,
            isRequired = required,
            isHidden = hidden,
            isTokenize = tokenize,
            serverType = type,
            hint = hint,
            label = label,
            validatorName = from.validator,
            validator = validatorType,
            errorMessage = validatorErrorMessage,
            errorMessageKey = messageKey,
            options = options
        )
    }
}

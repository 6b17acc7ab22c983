/*
 * Describes one requested field with an optional validator and default texts; it can be
 * serialized, but the validator object never is.
 */
package com.renbero.msdk.core.domain.entities.clarification

import com.renbero.msdk.core.validators.Validator
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class ClarificationField(
    val name: String,
    val validatorName: String? = null,
    @Transient val validator: Validator? = null,
    val defaultLabel: String? = null,
    val defaultHint: String? = null,
    val defaultPlaceholder: String? = null,
    val defaultErrorMessage: String? = null
) {
    companion object {
        fun fromName(name: String): ClarificationField = ClarificationField(name = name)
    }
}

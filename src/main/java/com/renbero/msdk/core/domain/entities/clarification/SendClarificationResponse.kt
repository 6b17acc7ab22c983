/*
 * Holds an optional Payment, null by default, as the send result.
 */
package com.renbero.msdk.core.domain.entities.clarification

import com.renbero.msdk.core.domain.entities.payment.Payment

data class SendClarificationResponse(
    val payment: Payment? = null
)

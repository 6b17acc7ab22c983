/*
 * Pairs an optional status string with a required payment entity.
 */
package com.renbero.msdk.core.domain.entities.status

import com.renbero.msdk.core.domain.entities.payment.Payment

class StatusResponse(
    val status: String? = null,
    val payment: Payment
)

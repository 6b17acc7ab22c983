/*
 * Declares one suspending call that submits a list of clarification field values and returns a
 * Response wrapping SendClarificationResponse.
 */
package com.renbero.msdk.core.data.repository.clarification

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse

interface ClarificationRepository {

    suspend fun send(clarificationFields: List<ClarificationFieldValue>): Response<SendClarificationResponse>
}

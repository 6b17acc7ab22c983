/*
 * Intents on PaymentStatusInteractor: retrying and finishing 3-D Secure both rerun checkStatus,
 * while clarification fields are sent first and the status is rechecked only when sending
 * succeeds.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse

suspend fun PaymentStatusInteractor.tryAgain() {
    checkStatus()
}

suspend fun PaymentStatusInteractor.threeDSecureHandled() {
    checkStatus()
}

suspend fun PaymentStatusInteractor.sendClarificationFields(fields: List<ClarificationFieldValue>) {
    val result: Response<SendClarificationResponse> = clarificationRepository.send(fields)

    if (result is Response.Error) {
        // Uses the exception's string when the error carries no message.
        onError(ClarificationFieldsException(result.message ?: result.exception.toString()))
    }

    if (result is Response.Success) {
        checkStatus()
    }
}

/*
 * Declares the payment status lookup; both the method code and the method type default to null.
 */
package com.renbero.msdk.core.data.repository.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.status.StatusResponse

interface StatusRepository {

    suspend fun status(
        methodCode: String? = null,
        methodType: Int? = null
    ): Response<StatusResponse>
}

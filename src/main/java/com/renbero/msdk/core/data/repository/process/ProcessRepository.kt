/*
 * Declares one suspending notification-processing call whose result carries no value.
 */
package com.renbero.msdk.core.data.repository.process

import com.renbero.msdk.core.base.Response

interface ProcessRepository {

    suspend fun processNotification(): Response<Unit>
}

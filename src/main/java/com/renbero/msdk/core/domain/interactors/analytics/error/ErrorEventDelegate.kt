/*
 * Callback reporting whether an error event was sent, or its failure code and message.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.ErrorCode

@Suppress("UNCHECKED_CAST")
interface ErrorEventDelegate {

    fun onSuccess()

    fun onError(code: ErrorCode, message: String)
}

/*
 * Callbacks that report the start, the boolean result or the failure of removing a saved card.
 */
package com.renbero.msdk.core.domain.interactors.card.remove

import com.renbero.msdk.core.base.ErrorCode

interface CardRemoveDelegate {
    fun onStartingRemove()
    fun onSuccess(result: Boolean)
    fun onError(code: ErrorCode, message: String)
}

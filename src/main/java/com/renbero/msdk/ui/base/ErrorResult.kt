/*
 * Pairs an error code with an optional message and prints both in readable form.
 */
package com.renbero.msdk.ui.base

import com.renbero.msdk.core.base.ErrorCode

data class ErrorResult(val code: ErrorCode, val message: String?) {
    override fun toString(): String {
        return "code: ${code.name}, message: $message"
    }
}

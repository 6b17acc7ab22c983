/*
 * Thrown with a caller-supplied message; ErrorCode maps it to CLARIFICATION_FIELDS_ERROR.
 */
package com.renbero.msdk.core.base.exceptions

internal class ClarificationFieldsException(message: String) : Exception(message)

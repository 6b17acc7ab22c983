/*
 * Gives each SDK exception type a stable ErrorCode and maps a thrown exception, or just its
 * class's simple name, back to that code. Every entry except UNKNOWN stores the simple name of one
 * exception class. Both from functions scan the entries in declaration order and compare against
 * that name. Anything that matches no entry resolves to UNKNOWN, so callers always get a non-null
 * code.
 */
package com.renbero.msdk.core.base

import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.base.exceptions.NetworkException
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.NetworkTimeoutException
import com.renbero.msdk.core.base.exceptions.PaymentAlreadyExistException
import com.renbero.msdk.core.base.exceptions.PaymentHasFinalStatusException
import com.renbero.msdk.core.base.exceptions.PaymentMethodDoesNotExist
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.base.exceptions.PaymentRequestTypeNotExistException
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.base.exceptions.ServerApiException
import com.renbero.msdk.core.base.exceptions.ServerContentParsingException
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException

/**
 * exceptionName holds only the unqualified class name, so two classes with the same simple name in
 * different packages would resolve to the same code.
 */
enum class ErrorCode(val exceptionName: String? = null) {
    SERVER_UNAUTHORIZED(ServerUnauthorizedException::class.simpleName),
    SERVER_METHOD_NOT_FOUND(ServerMethodNotFoundException::class.simpleName),
    SERVER_API_ERROR(ServerApiException::class.simpleName),
    SERVER_CONTENT_PARSING_ERROR(ServerContentParsingException::class.simpleName),
    NETWORK_ERROR(NetworkException::class.simpleName),
    NETWORK_IS_NOT_AVAILABLE(NetworkIsNotAvailableException::class.simpleName),
    NETWORK_TIMEOUT(NetworkTimeoutException::class.simpleName),
    PAYMENT_REQUEST_TYPE_NOT_EXIST(PaymentRequestTypeNotExistException::class.simpleName),
    PAYMENT_METHOD_NOT_AVAILABLE(PaymentMethodDoesNotExist::class.simpleName),
    PAYMENT_ALREADY_EXIST(PaymentAlreadyExistException::class.simpleName),
    PAYMENT_HAS_FINAL_STATUS(PaymentHasFinalStatusException::class.simpleName),
    PAYMENT_NOT_FOUND(PaymentNotFoundException::class.simpleName),
    PAYMENT_TOKEN_NOT_EXIST(PaymentTokenNotExistException::class.simpleName),
    CUSTOMER_ID_NOT_EXIST(CustomerIdNotExistException::class.simpleName),
    CLARIFICATION_FIELDS_ERROR(ClarificationFieldsException::class.simpleName),
    SESSION_NOT_INITIALIZED(SessionNotInitializedException::class.simpleName),
    ILLEGAL_ARGUMENTS(IllegalArgumentException::class.simpleName),
    ILLEGAL_STATE(java.lang.IllegalStateException::class.simpleName),
    /**
     * UNKNOWN keeps the default null name and is the fallback for both lookups.
     */
    UNKNOWN;

    companion object {
        /**
         * The comparison is exact and case-sensitive. A non-null name can never equal UNKNOWN's
         * null, so an unrecognised name falls through the loop to the final return.
         */
        fun from(exceptionName: String): ErrorCode {
            for (value in values()) {
                if (value.exceptionName == exceptionName) {
                    return value
                }
            }

            return UNKNOWN
        }

        /**
         * Compares the runtime class's simple name exactly, so subclasses are not matched:
         * NumberFormatException extends IllegalArgumentException but yields UNKNOWN. An anonymous
         * Throwable has a null simple name and ends up as UNKNOWN either way.
         */
        fun from(exception: Throwable): ErrorCode {
            for (value in values()) {
                if (value.exceptionName == exception::class.simpleName) {
                    return value
                }
            }

            return UNKNOWN
        }
    }
}

/*
 * Errors raised while binding a card. Each one is built by a companion factory that pairs a fixed
 * CardBindingServiceErrorCode with a message. Factories that take a CheckBindingPaymentResponse
 * embed its status and description through responseDescription.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class CardBindingServiceError(message: String, val code: CardBindingServiceErrorCode) : YSError(message) {
    companion object {
        /**
         * Renders a DiehardResponse as "<DiehardResponse: status - S, desc - D>" and prints the
         * text null when statusDescription is absent. CheckBindingPaymentResponse arguments fit
         * here because Kotlin typing requires them to be DiehardResponse subtypes.
         */
        @JvmStatic
        private fun responseDescription(response: DiehardResponse): String {
            return "<DiehardResponse: status - ${response.status}, desc - ${response.statusDescription ?: "null"}>"
        }

        @JvmStatic
        fun emptyOAuthToken(): CardBindingServiceError {
            return CardBindingServiceError("Unable to bind a new card: OAuth token is empty.", CardBindingServiceErrorCode.emptyOAuthToken)
        }

        @JvmStatic
        fun undefinedStatus(response: CheckBindingPaymentResponse): CardBindingServiceError {
            return CardBindingServiceError("Undefined binding payment status: ${this.responseDescription(response)}",
                    CardBindingServiceErrorCode.undefinedStatus)
        }

        /**
         * The redirect URL is quoted as-is, ahead of the response description.
         */
        @JvmStatic
        fun challengeInvalidRedirectUrl(response: CheckBindingPaymentResponse): CardBindingServiceError {
            return CardBindingServiceError("Invalid redirectUrl \"${response.redirectUrl}\" in response: ${this.responseDescription(response)}",
                    CardBindingServiceErrorCode.challengeInvalidRedirectUrl)
        }

        /**
         * The error parameter is untyped: a YSError contributes its message and anything else
         * contributes its toString, so both throwables and plain values are accepted.
         */
        @JvmStatic
        fun challengeHandlingError(response: CheckBindingPaymentResponse, error: Any): CardBindingServiceError {
            val errorMsg = when (error) {
                is YSError -> error.message
                else -> error.toString()
            }
            return CardBindingServiceError("Failed to handle 3ds challenge for response: ${this.responseDescription(response)}, error: \"${errorMsg}\"",
                    CardBindingServiceErrorCode.challengeHandlingError)
        }

        @JvmStatic
        fun cancelled(): CardBindingServiceError {
            return CardBindingServiceError("Card binding operation cancelled", CardBindingServiceErrorCode.cancelled)
        }
    }
}

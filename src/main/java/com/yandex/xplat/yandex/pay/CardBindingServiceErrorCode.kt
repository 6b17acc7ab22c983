/*
 * One code for each CardBindingServiceError factory, under the same names.
 */
package com.yandex.xplat.yandex.pay

enum class CardBindingServiceErrorCode {
    emptyOAuthToken, undefinedStatus, challengeInvalidRedirectUrl, challengeHandlingError, cancelled
}

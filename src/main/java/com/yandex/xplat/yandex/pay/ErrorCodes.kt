/*
 * Defines the known backend error codes and parses their upper-case, underscore-separated string
 * form into those codes.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

enum class ErrorCodes {
    amountLimitExceeded,
    amountMismatch,
    cardNetworkNotSupported,
    cardNotFound,
    codeCheckFailed,
    gatewayNotFound,
    insecureMerchantOrigin,
    invalidAmount,
    invalidCountry,
    invalidCurrency,
    invalidVersion,
    merchantNotFound,
    merchantOriginError
}

fun errorCodeFromString(value: String): ErrorCodes? {
    // Matching is case-insensitive, because the input is upper-cased before comparison. For
    // example, "card_not_found" and "Card_Not_Found" both give cardNotFound. Any string outside
    // the listed set, including an empty one, gives null rather than an error.
    return when (value.uppercase(Locale.getDefault())) {
        "INVALID_VERSION" -> ErrorCodes.invalidVersion
        "CARD_NOT_FOUND" -> ErrorCodes.cardNotFound
        "GATEWAY_NOT_FOUND" -> ErrorCodes.gatewayNotFound
        "INVALID_COUNTRY" -> ErrorCodes.invalidCountry
        "MERCHANT_ORIGIN_ERROR" -> ErrorCodes.merchantOriginError
        "MERCHANT_NOT_FOUND" -> ErrorCodes.merchantNotFound
        "INVALID_AMOUNT" -> ErrorCodes.invalidAmount
        "CODE_CHECK_FAILED" -> ErrorCodes.codeCheckFailed
        "INVALID_CURRENCY" -> ErrorCodes.invalidCurrency
        "AMOUNT_LIMIT_EXCEEDED" -> ErrorCodes.amountLimitExceeded
        "AMOUNT_MISMATCH" -> ErrorCodes.amountMismatch
        "CARD_NETWORK_NOT_SUPPORTED" -> ErrorCodes.cardNetworkNotSupported
        "INSECURE_MERCHANT_ORIGIN" -> ErrorCodes.insecureMerchantOrigin
        else -> null
    }
}

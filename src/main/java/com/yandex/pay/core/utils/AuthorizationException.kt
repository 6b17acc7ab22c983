package com.yandex.pay.core.utils

/**
 * Type of exceptions that can happen because a payment session could not be authorized.
 */
class AuthorizationException(message: String) : XPlatApiException(message)

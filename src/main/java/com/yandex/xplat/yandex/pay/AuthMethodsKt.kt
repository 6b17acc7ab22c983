/*
 * Maps AuthMethods to and from their exact names. Parsing upper-cases the input first, so
 * "pan_only" gives PAN_ONLY, and unknown text gives null.
 */
@file:JvmName("AuthMethodsKt")

package com.yandex.xplat.yandex.pay

import java.util.Locale

fun authMethodFromString(value: String): AuthMethods? {
    return when (value.uppercase(Locale.getDefault())) {
        "PAN_ONLY" -> AuthMethods.PAN_ONLY
        "CLOUD_TOKEN" -> AuthMethods.CLOUD_TOKEN
        else -> null
    }
}

fun authMethodToString(value: AuthMethods): String {
    return when (value) {
        AuthMethods.PAN_ONLY -> "PAN_ONLY"
        AuthMethods.CLOUD_TOKEN -> "CLOUD_TOKEN"
    }
}

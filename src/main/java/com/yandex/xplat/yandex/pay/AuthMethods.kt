/*
 * Two auth method values, converted to and from text in AuthMethodsKt.
 */
package com.yandex.xplat.yandex.pay

enum class AuthMethods {
    PAN_ONLY,
    CLOUD_TOKEN
}

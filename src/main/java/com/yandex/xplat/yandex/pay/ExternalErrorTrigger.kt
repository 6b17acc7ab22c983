/*
 * Its values are carried by ExternalConvertibleError but left out of the ExternalError it converts
 * to.
 */
package com.yandex.xplat.yandex.pay

/**
 * Describes the place where the error has occurred.
 */
enum class ExternalErrorTrigger {
    internal_sdk,
    mobile_backend,
    diehard
}

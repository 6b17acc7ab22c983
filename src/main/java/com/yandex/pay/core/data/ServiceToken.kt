/*
 * Inline value class that wraps a service token string behind a private constructor.
 */
package com.yandex.pay.core.data

@JvmInline
value class ServiceToken private constructor(
    val value: String
)

/*
 * Generic serializable wrapper that places a value under a data field.
 */
package com.yandex.pay.core.models.dto

import kotlinx.serialization.Serializable

@Serializable
internal class Payload<T>(
    val data: T,
)

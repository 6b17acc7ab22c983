/*
 * Holds device, exception and payment details for one reported error; every property is nullable
 * and defaults to null, so callers set only what they know.
 */
package com.renbero.msdk.core.domain.entities.analytics.error

data class ErrorEvent(
    val version: String? = null,
    val device: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val versionCode: String? = null,
    val exceptionName: String? = null,
    val exceptionDescription: String? = null,
    val projectId: Long? = null,
    val paymentId: String? = null,
    val customerId: String? = null,
    val signature: String? = null
)

/*
 * Defines the serializable body of an error analytics request, holding device details, the
 * exception name and description, project, payment and customer IDs, and a signature.
 */
package com.renbero.msdk.core.data.source.network.entities.analytics.error

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so callers can set any subset, and the SerialName annotations map
 * four properties to snake_case keys.
 */
@Serializable
data class ApiErrorEventRequest(
    val version: String? = null,
    val device: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    @SerialName("exception_name") val exceptionName: String? = null,
    @SerialName("exception_description") val exceptionDescription: String? = null,
    @SerialName("project_id") val projectId: Long? = null,
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("customer_id") val customerId: String? = null,
    val signature: String? = null
) : ApiBaseRequest()

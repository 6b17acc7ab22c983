/*
 * Holds the 3-D Secure ACS data decoded from a JSON reply.
 */
package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys pa_req, acs_url and TermUrl, while md keeps its property name.
 */
@Serializable
data class ApiAcs(
    @SerialName("pa_req")
    val paReq: String?,
    @SerialName("acs_url")
    val acsUrl: String?,
    val md: String?,
    @SerialName("TermUrl")
    val termUrl: String?
)

/*
 * Serializable holder of four optional string fields, each null unless supplied.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class Acs(
    val paReq: String? = null,
    val acsUrl: String? = null,
    val md: String? = null,
    val termUrl: String? = null
)

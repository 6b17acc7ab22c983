/*
 * Internal serializable request that extends ApiBaseRequest with an optional method code and
 * numeric method type.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ApiStatusRequest(
    @SerialName("payment_method_code")
    val methodCode: String? = null,
    @SerialName("payment_method_type")
    val methodType: Int? = null,
): ApiBaseRequest()

/*
 * Models a sale response for kotlinx.serialization, nesting the request section and an ACS return
 * URL alongside whatever ApiBaseResponse adds.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiAcsReturnUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when request or acs_return_url is absent.
 */
@Serializable
data class ApiSaleResponse(
    val request: ApiSaleRequestResponseObject? = null,

    @SerialName("acs_return_url")
    val acsReturnUrl: ApiAcsReturnUrl? = null,
) : ApiBaseResponse()

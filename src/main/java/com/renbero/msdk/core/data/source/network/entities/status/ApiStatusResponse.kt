/*
 * Models a payment status reply decoded with kotlinx.serialization, adding an optional payment to
 * the fields ApiBaseResponse carries.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

/**
 * The null default lets a reply without a payment key still decode.
 */
@Serializable
internal data class ApiStatusResponse(
    val payment: ApiPayment? = null
) : ApiBaseResponse()

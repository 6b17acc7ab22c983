/*
 * Fetches payment status from the network data source and turns the API payload into a domain
 * StatusResponse. The optional method code and type go into one request object. A successful reply
 * is accepted only when it carries a payment, which is converted by a mapper built from the
 * injected Json instance. Errors from the data source are passed back unchanged.
 */
package com.renbero.msdk.core.data.repository.status

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusRequest
import com.renbero.msdk.core.domain.entities.status.StatusResponse
import com.renbero.msdk.core.mappers.payment.PaymentMapper

import kotlinx.serialization.json.Json

internal class StatusRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    jsonSerializer:Json
) : StatusRepository {

    private val paymentMapper = PaymentMapper(jsonSerializer)

    override suspend fun status(
        methodCode: String?,
        methodType: Int?
    ): Response<StatusResponse> {
        val request = ApiStatusRequest(methodCode, methodType)

        return when (val response = paymentApiDataSource.status(request)) {
            is Response.Success -> {
                val apiStatusResponse = response.value
                if (apiStatusResponse.payment != null) {
                    val domainPayment = paymentMapper.transform(apiStatusResponse.payment)
                    Response.Success(StatusResponse(status = apiStatusResponse.status, payment = domainPayment))
                } else {
                    // A success without a payment becomes a general error, so callers never get a
                    // StatusResponse built without a payment.
                    Response.Error.General(PaymentNotFoundException("Payment object not found in status response"))
                }
            }
            is Response.Error -> response
        }
    }

}

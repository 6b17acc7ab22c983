/*
 * Builds an init request from payment details, sends it through the payment API data source and
 * turns the reply into a domain InitResponse. The request mapper is made on each call with that
 * call's 3-D Secure data, while the response mapper is made once from the injected Json. A
 * successful reply without a session id becomes an error, and data source errors pass through
 * unchanged.
 */
package com.renbero.msdk.core.data.repository.init

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.init.ApiInitRequestFromPaymentInfoMapper
import com.renbero.msdk.core.mappers.init.InitResponseMapper
import kotlinx.serialization.json.Json

/**
 * Base implementation for init repository.
 * @param paymentApiDataSource - payment api data source
 * @param json - json object used for models deserialization
 */

internal class InitRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    private val sessionRepository: SessionRepository,
    json: Json
) : InitRepository {

    /**
     * Created once and reused for every call, so all responses are decoded with the same Json
     * configuration.
     */
    private val initResponseMapper = InitResponseMapper(json)

    override suspend fun initRequest(
        paymentInfo: PaymentInfo,
        recurrentInfo: RecurrentInfo?,
        threeDSecureInfo: ThreeDSecureInfo?
    ): Response<InitResponse> {
        val apiInitRequest =
            ApiInitRequestFromPaymentInfoMapper(
                threeDSecureInfo,
                )
                .transform(paymentInfo)
        val response =
            paymentApiDataSource
                .init(apiInitRequest)
        return when (response) {
            is Response.Success -> {
                val initResponse: ApiInitResponse = response.value
                // Both null and an empty string count as missing. For example, a sid of "" yields
                // Response.Error.General holding a SessionNotInitializedException instead of a
                // success.
                if (initResponse.sid.isNullOrEmpty()) {
                    val exception = SessionNotInitializedException()
                    Response.Error.General(exception)
                } else {
                    val mappedResponse = initResponseMapper.transform(initResponse)
                    Response.Success(mappedResponse)
                }
            }
            is Response.Error -> response
        }
    }
}

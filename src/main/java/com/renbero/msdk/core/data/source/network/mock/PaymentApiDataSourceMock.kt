/*
 * Stands in for the payment network API by returning canned JSON decoded with the injected Json
 * instance, ignoring every request argument. Init picks one of three fixed payloads from the mock
 * config and waits a configured delay, while all sale, auth, verify and tokenize calls share one
 * canned sale response. Status polling walks a queue of mocked statuses copied from the config,
 * each kept until its duration has passed since the last timestamp. Sale calls and status share
 * that timestamp: a sale resets it, so the first status's duration counts from the sale, and
 * without a prior sale the first poll already advances the queue.
 */
package com.renbero.msdk.core.data.source.network.mock

import co.touchlab.stately.collections.IsoMutableList
import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsResponse
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveResponse
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleTokenRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardTokenizeRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiSavedCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusRequest
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusResponse
import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentCreateSuccess
import com.renbero.msdk.core.data.source.network.mock.response.initJson
import com.renbero.msdk.core.data.source.network.mock.response.initWithCustomerFieldsAll
import com.renbero.msdk.core.data.source.network.mock.response.initWithPayment
import com.renbero.msdk.core.data.source.network.mock.response.sendClarificationSuccess
import com.renbero.msdk.core.mock.MSDKCoreMockConfig
import com.renbero.msdk.core.mock.init.MockInitCustomerFieldsConfig
import com.renbero.msdk.core.mock.payment.statuses.MockBaseStatus
import com.renbero.msdk.core.mock.payment.statuses.MockErrorStatus
import com.renbero.msdk.core.systemTimeInMillis
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

internal class PaymentApiDataSourceMock(
    private val mockConfig: MSDKCoreMockConfig,
    private val json: Json,
) : PaymentApiDataSource {

    /**
     * Queue of statuses consumed from the head by status(); it is filled once at construction and
     * never refilled, so it drains as polling goes on.
     */
    private val _paymentStatuses = IsoMutableList<MockBaseStatus>()
    /**
     * Time of the last status switch or sale call, in the units of systemTimeInMillis; it starts
     * at 0, so on a first poll with no prior sale the elapsed time is the whole clock value and
     * the queue advances after that poll.
     */
    private var _lastStatusChecked: AtomicReference<Long> = AtomicReference(0)

    init {
        // Copying into a private list lets status() remove entries without touching the config; a
        // null statuses config gives an empty queue.
        _paymentStatuses.addAll(mockConfig.paymentStatusesConfig?.statuses.orEmpty())
    }

    override suspend fun init(request: ApiInitRequest): Response<ApiInitResponse> {
        // A missing init config is returned as an error right away, with no delay.
        val config = mockConfig.initConfig
            ?: return Response.Error.General(Exception("Init mock not initialized"))

        // Branch order sets priority: when customer fields are set to ALL, that payload wins even
        // if returnPayment is true.
        val content = when {
            config.customerFieldsConfig == MockInitCustomerFieldsConfig.ALL -> initWithCustomerFieldsAll
            config.returnPayment -> initWithPayment
            else -> initJson
        }

        // Decoding runs before the delay, so a malformed payload throws without waiting.
        val apiInitResponse = json.decodeFromString(ApiInitResponse.serializer(), content)
        delay(config.timeout.millis)
        return Response.Success(apiInitResponse)
    }

    override suspend fun accountRemove(
        request: ApiAccountRemoveRequest
    ): Response<ApiAccountRemoveResponse> {
        // Always succeeds with a default response, whatever account the request names.
        return Response.Success(ApiAccountRemoveResponse())
    }

    override suspend fun cardSale(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        // Card, saved-card, token, Google Pay and Apple Pay calls all route to this helper and get
        // the same payload.
        return mockSaleResponse()
    }

    override suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardVerify(request: ApiCardVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun savedCardSale(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun savedCardAuth(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun status(request: ApiStatusRequest): Response<ApiStatusResponse> {
        // first() throws if the queue is empty, which happens once every configured status has
        // been consumed or when none were configured.
        val currentStatus = _paymentStatuses.first()

        // Move on to the next mocked status once the current one has lasted its duration
        if (systemTimeInMillis - _lastStatusChecked.value > (currentStatus.duration?.millis ?: 0L)) {
            // The head is removed but still returned on this call, and the timestamp restarts for
            // the next one. Example: a sale at t=1000 with a head duration of 2000; a poll at 2500
            // keeps it (1500 > 2000 is false), while a poll at 3100 returns it and removes it, and
            // the next status's duration then counts from 3100. A null duration counts as 0, so
            // that status is removed on the first poll at least 1 ms later.
            _paymentStatuses.removeAt(0)
            _lastStatusChecked.value = systemTimeInMillis
        }

        return when (currentStatus) {
            is MockErrorStatus -> {
                // Error statuses hand back their configured exception as a general error and move
                // through the queue by the same timing.
                Response.Error.General(currentStatus.exception)
            }

            else -> {
                // A non-error status without JSON content becomes a NotImplementedError naming its
                // payment status values, joined by commas.
                val content = currentStatus.content
                    ?: return Response.Error.General(
                        NotImplementedError("Not implemented mock for status ${currentStatus.paymentStatus?.values?.joinToString(", ")}")
                    )
                Response.Success(
                    json.decodeFromString(
                        ApiStatusResponse.serializer(), content
                    )
                )
            }
        }
    }

    /**
     * Ignores the submitted fields and decodes a fixed success payload.
     */
    override suspend fun sendClarificationFields(request: ApiSendClarificationFieldsRequest): Response<ApiSendClarificationFieldsResponse> {
        return Response.Success(
            json.decodeFromString(
                ApiSendClarificationFieldsResponse.serializer(),
                sendClarificationSuccess
            )
        )
    }

    override suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun applePayVerify(request: ApiApplePayVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    /**
     * Nothing is processed; success is returned at once.
     */
    override suspend fun processNotification(): Response.Success<Unit> {
        return Response.Success(Unit)
    }

    private fun mockSaleResponse(): Response<ApiSaleResponse> {
        val response = json.decodeFromString(ApiSaleResponse.serializer(), cardPaymentCreateSuccess)
        // Resetting the timestamp here ties status timing to the latest sale call, so a new
        // payment restarts the current status's duration without rewinding the queue.
        _lastStatusChecked.value = systemTimeInMillis
        return Response.Success(response)
    }
}

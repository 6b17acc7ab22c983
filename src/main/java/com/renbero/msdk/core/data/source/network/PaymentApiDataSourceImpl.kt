/*
 * Each suspend method encodes its request with the injected Json and the request class's generated
 * serializer, then posts the string to one ApiEndpoints entry through networkClient.apiPost. The
 * Response that apiPost returns comes back unchanged, with its type fixed by the method's declared
 * result. The class holds only its three constructor references and no state of its own, so the
 * methods are independent and need no call order. Each endpoint is chosen by its operation, and
 * some request types serve two operations.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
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
import com.renbero.msdk.core.network.ApiNetworkClient
import kotlinx.serialization.json.Json

/**
 * Calls the payment gateway: every operation posts its request, encoded here as a JSON string so
 * the sid plugin can extend it, to its endpoint and decodes the answer; failures come back as Response.Error from the network client.
 */
internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val apiEndpoints: ApiEndpoints,
    private val json: Json,
) : PaymentApiDataSource {

    /**
     * Session setup: ApiInitRequest goes to INIT and comes back as ApiInitResponse.
     */
    override suspend fun init(request: ApiInitRequest): Response<ApiInitResponse> =
        networkClient.apiPost(apiEndpoints.INIT, json.encodeToString(ApiInitRequest.serializer(), request))

    /**
     * Status query, posted to STATUS with its own request and response types.
     */
    override suspend fun status(request: ApiStatusRequest): Response<ApiStatusResponse> =
        networkClient.apiPost(apiEndpoints.STATUS, json.encodeToString(ApiStatusRequest.serializer(), request))

    override suspend fun sendClarificationFields(request: ApiSendClarificationFieldsRequest): Response<ApiSendClarificationFieldsResponse> =
        networkClient.apiPost(apiEndpoints.CLARIFICATION, json.encodeToString(ApiSendClarificationFieldsRequest.serializer(), request))

    /**
     * Removes a customer account through CUSTOMER_ACCOUNT_REMOVE.
     */
    override suspend fun accountRemove(request: ApiAccountRemoveRequest): Response<ApiAccountRemoveResponse> =
        networkClient.apiPost(apiEndpoints.CUSTOMER_ACCOUNT_REMOVE, json.encodeToString(ApiAccountRemoveRequest.serializer(), request))

    /**
     * Card sale and card auth share ApiCardSaleRequest; only the endpoint tells them apart.
     */
    override suspend fun cardSale(request: ApiCardSaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_SALE, json.encodeToString(ApiCardSaleRequest.serializer(), request))

    /**
     * Same body as cardSale, sent to CARD_AUTH instead.
     */
    override suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_AUTH, json.encodeToString(ApiCardSaleRequest.serializer(), request))

    /**
     * Token sale and token auth share ApiCardSaleTokenRequest and differ only in endpoint.
     */
    override suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_SALE_TOKEN, json.encodeToString(ApiCardSaleTokenRequest.serializer(), request))

    override suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_AUTH_TOKEN, json.encodeToString(ApiCardSaleTokenRequest.serializer(), request))

    /**
     * Tokenizing returns the same ApiSaleResponse type as the sale operations.
     */
    override suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_TOKENIZE, json.encodeToString(ApiCardTokenizeRequest.serializer(), request))

    override suspend fun cardVerify(request: ApiCardVerifyRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_VERIFY, json.encodeToString(ApiCardVerifyRequest.serializer(), request))

    /**
     * Saved-card sale and auth share ApiSavedCardSaleRequest and differ only in endpoint.
     */
    override suspend fun savedCardSale(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_SALE_SAVED, json.encodeToString(ApiSavedCardSaleRequest.serializer(), request))

    override suspend fun savedCardAuth(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.CARD_AUTH_SAVED, json.encodeToString(ApiSavedCardSaleRequest.serializer(), request))

    /**
     * Unlike the card pairs, Google Pay sale and auth each have their own request class.
     */
    override suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.GOOGLE_PAY_SALE, json.encodeToString(ApiGooglePaySaleRequest.serializer(), request))

    override suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.GOOGLE_PAY_AUTH, json.encodeToString(ApiGooglePayAuthRequest.serializer(), request))

    override suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.GOOGLE_PAY_VERIFY, json.encodeToString(ApiGooglePayVerifyRequest.serializer(), request))

    /**
     * Apple Pay follows the Google Pay pattern, with a separate request class for sale, auth and
     * verify.
     */
    override suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.APPLE_PAY_SALE, json.encodeToString(ApiApplePaySaleRequest.serializer(), request))

    override suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.APPLE_PAY_AUTH, json.encodeToString(ApiApplePayAuthRequest.serializer(), request))

    override suspend fun applePayVerify(request: ApiApplePayVerifyRequest): Response<ApiSaleResponse> =
        networkClient.apiPost(apiEndpoints.APPLE_PAY_VERIFY, json.encodeToString(ApiApplePayVerifyRequest.serializer(), request))

    /**
     * No request object here: the body is an empty string, and the declared result is
     * Response<Unit>.
     */
    override suspend fun processNotification(): Response<Unit> =
        networkClient.apiPost(apiEndpoints.PROCESS_NOTIFICATION, "")
}

/*
 * Declares the payment API operations as suspend functions wrapping each result in Response. Every
 * one except processNotification takes a single typed request object. The init, status,
 * clarification and account removal calls each have their own response type, while every card,
 * Google Pay and Apple Pay call returns ApiSaleResponse. Several sale and auth pairs share one
 * request type, so the method called, not the request, picks the operation.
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

internal interface PaymentApiDataSource {
    suspend fun init(
        request: ApiInitRequest
    ): Response<ApiInitResponse>

    suspend fun status(
        request: ApiStatusRequest
    ): Response<ApiStatusResponse>

    suspend fun sendClarificationFields(
        request: ApiSendClarificationFieldsRequest
    ): Response<ApiSendClarificationFieldsResponse>

    suspend fun accountRemove(
        request: ApiAccountRemoveRequest
    ): Response<ApiAccountRemoveResponse>

    /**
     * Card sale and auth both take ApiCardSaleRequest; only the method chosen tells them apart.
     */
    suspend fun cardSale(
        request: ApiCardSaleRequest
    ): Response<ApiSaleResponse>

    /**
     * Same request type as cardSale, so a request built for a sale can be sent here unchanged.
     */
    suspend fun cardAuth(
        request: ApiCardSaleRequest
    ): Response<ApiSaleResponse>

    /**
     * Token sale and token auth share ApiCardSaleTokenRequest, as the plain card pair does.
     */
    suspend fun cardTokenSale(
        request: ApiCardSaleTokenRequest
    ): Response<ApiSaleResponse>

    suspend fun cardTokenAuth(
        request: ApiCardSaleTokenRequest
    ): Response<ApiSaleResponse>

    /**
     * Tokenizing yields ApiSaleResponse, the same result type as the sale calls.
     */
    suspend fun cardTokenize(
        request: ApiCardTokenizeRequest
    ): Response<ApiSaleResponse>

    suspend fun cardVerify(
        request: ApiCardVerifyRequest
    ): Response<ApiSaleResponse>

    /**
     * Saved card sale and auth share ApiSavedCardSaleRequest; the method chosen decides the
     * operation.
     */
    suspend fun savedCardSale(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse>

    suspend fun savedCardAuth(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse>

    /**
     * Google Pay sale, auth and verify each have their own request type, unlike the shared card
     * request types.
     */
    suspend fun gpaySale(
        request: ApiGooglePaySaleRequest
    ): Response<ApiSaleResponse>

    suspend fun gpayAuth(
        request: ApiGooglePayAuthRequest
    ): Response<ApiSaleResponse>

    suspend fun gpayVerify(
        request: ApiGooglePayVerifyRequest
    ): Response<ApiSaleResponse>

    /**
     * Apple Pay mirrors Google Pay, with a separate request type for sale, auth and verify.
     */
    suspend fun applePaySale(
        request: ApiApplePaySaleRequest
    ): Response<ApiSaleResponse>

    suspend fun applePayAuth(
        request: ApiApplePayAuthRequest
    ): Response<ApiSaleResponse>

    suspend fun applePayVerify(
        request: ApiApplePayVerifyRequest
    ): Response<ApiSaleResponse>

    /**
     * The only call with no argument and a Unit result, so callers learn only whether it
     * succeeded.
     */
    suspend fun processNotification(): Response<Unit>
}

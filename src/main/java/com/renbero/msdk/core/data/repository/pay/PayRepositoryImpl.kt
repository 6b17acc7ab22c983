/*
 * Turns each payment operation (card sale, auth, verify and tokenize, saved-card and card-token
 * payments, Google Pay and Apple Pay) into a network request and returns the result as a domain
 * SaleResponse. Every method follows the same path: it maps the optional customer fields, builds
 * the operation's request object, and fills shared session data into it through addMetadata. It
 * then calls the matching PaymentApiDataSource method and maps a success with SaleResponseMapper,
 * while an error passes through unchanged. The only shared state is the session repository, which
 * is read at the moment of each call, and three mappers created once per instance.
 */
package com.renbero.msdk.core.data.repository.pay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSale
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSaleToken
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardTokenize
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardVerify
import com.renbero.msdk.core.data.source.network.entities.card.ApiSavedCardSale
import com.renbero.msdk.core.data.source.network.entities.recipeint.ApiRecipientInfo
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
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
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.core.mappers.customer.MapFromCustomerFieldsMapper
import com.renbero.msdk.core.mappers.recurrent.ApiRecurrentInfoMapper
import com.renbero.msdk.core.mappers.sale.SaleResponseMapper

/**
 * Implements PayRepository with no caching and no state of its own beyond the mappers, so each
 * call makes exactly one data source request and nothing is retried or kept between calls.
 */
internal class PayRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    private val sessionRepository: SessionRepository
) : PayRepository {

    /**
     * Converts the caller's CustomerFieldValue list into the request's customer form; every method
     * calls it through ?.let, so a null list stays null while an empty list is still transformed.
     */
    private val mapFromCustomerFieldsMapper = MapFromCustomerFieldsMapper()
    /**
     * Maps the data source's success value into SaleResponse; every method uses it on the Success
     * branch, so all operations, including verify and tokenize, share one result type.
     */
    private val saleResponseMapper = SaleResponseMapper()
    /**
     * Used only inside addMetadata to convert the session's recurrent info into its API form.
     */
    private val apiRecurrentInfoMapper = ApiRecurrentInfoMapper()

    /**
     * Sends a full card payment; the card data and the saveCard flag travel together in
     * ApiCardSale, and the customer fields sit beside it in the request.
     */
    override suspend fun cardSale(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiCardSale = ApiCardSale(cvv, pan, year, month, cardHolder, saveCard)
        val apiRequest = ApiCardSaleRequest(apiCardSale, customFields)
        // Must run after the request is built and before the data source call, because it writes
        // into that object; without it the request would go out with no payment id, receipt data,
        // recurrent info or recipient.
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.cardSale(apiRequest)
        // The when covers both Response subtypes; only Success is mapped, and an Error is returned
        // as the same object, so callers see the data source's error untouched.
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Google Pay sale; besides the token and merchant id, this request also carries the
     * environment.
     */
    override suspend fun gpaySale(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        // The environment is sent as its enum constant name in lower case, so a constant named
        // SAMPLE would be sent as "sample"; renaming an enum constant changes the value sent.
        val apiRequest = ApiGooglePaySaleRequest(
            merchantId,
            token,
            environment.name.lowercase(),
            customFields
        )
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.gpaySale(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    override suspend fun applePaySale(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiRequest = ApiApplePaySaleRequest(token, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.applePaySale(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Same request shape as cardSale, including saveCard and recipient, but sent to the data
     * source's cardAuth call instead of cardSale.
     */
    override suspend fun cardAuth(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiCardSale = ApiCardSale(cvv, pan, year, month, cardHolder, saveCard)
        val apiRequest = ApiCardSaleRequest(apiCardSale, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.cardAuth(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Google Pay authorisation; unlike gpaySale, the request here is built with named arguments
     * for merchant id, token and customer only.
     */
    override suspend fun gpayAuth(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiRequest = ApiGooglePayAuthRequest(
            merchantId = merchantId,
            token = token,
            customer = customFields
        )
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.gpayAuth(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Google Pay verification; this operation takes no recipient, so the recipient field it gets
     * from addMetadata is always null.
     */
    override suspend fun gpayVerify(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiRequest = ApiGooglePayVerifyRequest(
            merchantId = merchantId,
            token = token,
            customer = customFields
        )
        // Passing null still runs the session part of addMetadata, so payment id, receipt data and
        // recurrent info are set as for any other operation.
        addMetadata(apiRequest, null)
        val response = paymentApiDataSource.gpayVerify(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Apple Pay authorisation; it carries only the token and customer fields, plus the metadata,
     * mirroring applePaySale with a different data source call.
     */
    override suspend fun applePayAuth(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiRequest = ApiApplePayAuthRequest(token, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.applePayAuth(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Apple Pay verification; like gpayVerify it has no recipient parameter, so addMetadata below
     * gets null.
     */
    override suspend fun applePayVerify(
        token: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiRequest = ApiApplePayVerifyRequest(token, customFields)
        addMetadata(apiRequest, null)
        val response = paymentApiDataSource.applePayVerify(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Pays with a stored card, identified by accountId and confirmed with the cvv, so no pan,
     * expiry or holder is sent.
     */
    override suspend fun savedCardSale(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiSavedCardSale = ApiSavedCardSale(cvv, accountId)
        val apiRequest = ApiSavedCardSaleRequest(apiSavedCardSale, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.savedCardSale(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    override suspend fun savedCardAuth(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        // Authorisation reuses the sale payload type, so the same ApiSavedCardSale and
        // ApiSavedCardSaleRequest serve both; only the data source call differs.
        val apiSavedCardAuth = ApiSavedCardSale(cvv, accountId)
        val apiRequest = ApiSavedCardSaleRequest(apiSavedCardAuth, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.savedCardAuth(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Card verification sends the full card data but no saveCard flag and no recipient, and its
     * result still goes through SaleResponseMapper.
     */
    override suspend fun cardVerify(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiCardVerify = ApiCardVerify(cvv, pan, year, month, cardHolder)
        val apiRequest = ApiCardVerifyRequest(apiCardVerify, customFields)
        addMetadata(apiRequest, null)
        val response = paymentApiDataSource.cardVerify(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Tokenisation sends card number, expiry and holder with no cvv; named arguments keep year and
     * month from being swapped, since both are Int.
     */
    override suspend fun cardTokenize(
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        // year and month share a type, so a positional mix-up here would compile; the named
        // arguments guard against that.
        val apiCardTokenize = ApiCardTokenize(pan = pan, year = year, month = month, cardHolder = cardHolder)
        val apiRequest = ApiCardTokenizeRequest(apiCardTokenize, customFields)
        addMetadata(apiRequest, null)
        val response = paymentApiDataSource.cardTokenize(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(
                saleResponseMapper.transform(
                    response.value
                )
            )
            is Response.Error -> response
        }
    }

    /**
     * Pays with a card token in place of card data, paired with the cvv in ApiCardSaleToken.
     */
    override suspend fun cardTokenSale(
        cvv: String,
        accountToken: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiCardSaleToken = ApiCardSaleToken(cvv, accountToken)
        val apiRequest = ApiCardSaleTokenRequest(apiCardSaleToken, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.cardTokenSale(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(saleResponseMapper.transform(response.value))
            is Response.Error -> response
        }
    }

    /**
     * Token authorisation builds the same request as cardTokenSale and differs only in calling
     * cardTokenAuth.
     */
    override suspend fun cardTokenAuth(
        cvv: String,
        accountToken: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse> {
        val customFields = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) }
        val apiCardSaleToken = ApiCardSaleToken(cvv, accountToken)
        val apiRequest = ApiCardSaleTokenRequest(apiCardSaleToken, customFields)
        addMetadata(apiRequest, recipientInfo)
        val response = paymentApiDataSource.cardTokenAuth(apiRequest)
        return when (response) {
            is Response.Success -> Response.Success(saleResponseMapper.transform(response.value))
            is Response.Error -> response
        }
    }

    // Fills the request with session payment data, recurrent info and the optional recipient
    private fun addMetadata(apiRequest: ApiSaleRequest, recipientInfo: RecipientInfo?) {
        // Reads paymentInfo from the session at call time; when the session has none, both
        // paymentId and receiptData are set to null.
        apiRequest.paymentId = sessionRepository.paymentInfo?.paymentId
        apiRequest.receiptData = sessionRepository.paymentInfo?.receiptData
        // Recurrent info is mapped only when the session holds one; otherwise the field is set to
        // null, overwriting any earlier value on the request.
        apiRequest.recurrentInfo = sessionRepository.recurrentInfo?.let { apiRecurrentInfoMapper.transform(it) }
        // Inside run the names refer to RecipientInfo's properties, copied by position into
        // ApiRecipientInfo, so the order must match that constructor's parameter order; a null
        // recipientInfo leaves the field null.
        apiRequest.recipientInfo = recipientInfo?.run {
            ApiRecipientInfo(walletOwner, walletId, country, pan, cardHolder, address, city, stateCode, firstName, lastName)
        }
    }
}

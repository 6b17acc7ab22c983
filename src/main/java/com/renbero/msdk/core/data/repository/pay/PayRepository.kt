/*
 * Declares the payment operations offered to the rest of the SDK, grouped by how the payer is
 * identified: raw card data, an account token, a saved account id, a Google Pay token or an Apple
 * Pay token. Every operation suspends and returns Response<SaleResponse>, so callers handle
 * success and failure the same way whichever method they use.
 */
package com.renbero.msdk.core.data.repository.pay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment

/**
 * Payment repository
 */

interface PayRepository {

    /**
     * Card payment methods
     * SALE, AUTH, VERIFY, TOKENIZATION
     */

    suspend fun cardSale(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean = false,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    /**
     * As in cardSale, saveCard is false when a caller omits it.
     */
    suspend fun cardAuth(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean = false,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    /**
     * Takes neither saveCard nor recipientInfo, unlike the sale and auth variants.
     */
    suspend fun cardVerify(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>


    /**
     * The only card operation without a cvv parameter.
     */
    suspend fun cardTokenize(
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>


    /**
     * Identifies the card by accountToken instead of pan and expiry, but a cvv is still passed
     * with each call.
     */
    suspend fun cardTokenSale(
        cvv: String,
        accountToken: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    suspend fun cardTokenAuth(
        cvv: String,
        accountToken: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    /**
     * Saved-card calls select the account by its numeric accountId, not by a token.
     */
    suspend fun savedCardAuth(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    suspend fun savedCardSale(
        cvv: String,
        accountId: Long,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?): Response<SaleResponse>


    /**
     * Google Pay calls pass the merchantId and environment along with the token, so one method
     * serves whichever GooglePayEnvironment the caller chose.
     */
    suspend fun gpaySale(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?): Response<SaleResponse>


    suspend fun gpayAuth(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    /**
     * Like the other verify operations, this one has no recipientInfo.
     */
    suspend fun gpayVerify(
        merchantId: String,
        token: String,
        environment: GooglePayEnvironment,
        customerFields: List<CustomerFieldValue>?): Response<SaleResponse>


    /**
     * Apple Pay calls carry only the token, with no merchant id or environment.
     */
    suspend fun applePaySale(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    suspend fun applePayAuth(
        token: String,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?
    ): Response<SaleResponse>


    suspend fun applePayVerify(
        token: String,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>
}

/*
 * Builds the JSON request bodies that the Google Pay API expects, using the org.json builders.
 * Both public methods start from a fresh base object carrying the API version pair and add card
 * payment settings. The ready-to-pay check sends only the card type, auth methods and networks.
 * The payment data request also adds gateway tokenization settings, transaction totals and
 * merchant info. Only merchantInfo is built once and kept; every other object is made anew on each
 * call.
 */
package com.renbero.msdk.core.googlePay

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONArray
import org.json.JSONObject

class GooglePayHelper (
    private val merchantId: String,
    private val merchantName: String,
    private val gatewayMerchantId: String,
    private val countryCode: String? = null
    ) {

    /**
     * Built once at construction from the constructor values and attached to every payment data
     * request.
     */
    private val merchantInfo: JSONObject = JSONObject()
        .put("merchantName", merchantName)
        .put("merchantId", merchantId)



    fun createReadyToPayRequest(): JSONObject {
        return getBaseRequest()
            .put(
                "allowedPaymentMethods",
                JSONArray().put(getCardPaymentMethods())
            )
    }

    fun createPaymentDataRequest(price: BigDecimal, currencyCode: String): JSONObject {
        return getBaseRequest()
            .put(
                "allowedPaymentMethods",
                JSONArray().put(getCardPaymentMethod())
            )
            .put("transactionInfo", getTransactionInfo(price, currencyCode))
            .put("merchantInfo", merchantInfo)
    }

    private fun getTransactionInfo(price: BigDecimal, currencyCode: String): JSONObject {
        // Fixed to two decimals with banker's rounding, so 10.005 becomes "10.00", 10.015 becomes
        // "10.02" and 5 becomes "5.00".
        val priceString = price.setScale(2, RoundingMode.HALF_EVEN).toString()
        val transactionInfo = JSONObject()
            .put("totalPrice", priceString)
            .put("totalPriceStatus", PRICE_STATUS)
            .put("currencyCode", currencyCode)
        // The country key is left out entirely when countryCode is null or empty.
        if(!countryCode.isNullOrEmpty()) {
            transactionInfo.put("countryCode", countryCode)
        }
        return transactionInfo
    }

    private fun getCardPaymentMethod(): JSONObject {
        // Starts from a newly built card object, so adding the tokenization key here leaves the
        // ready-to-pay variant untouched.
        return getCardPaymentMethods().put("tokenizationSpecification", getTokenSpecification())
    }
    private fun getCardPaymentMethods(): JSONObject {
        return JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put(
                        "allowedAuthMethods",
                        getAllowedCardAuthMethods()
                    )
                    .put(
                        "allowedCardNetworks",
                        getAllowedCardNetworks()
                    )
            )
    }

    private fun getAllowedCardAuthMethods(): JSONArray {
        return JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS")
    }

    private fun getAllowedCardNetworks(): JSONArray {
        return JSONArray()
            .put("VISA")
            .put("MASTERCARD")
            .put("DISCOVER")
            .put("AMEX")
            .put("INTERAC")
            .put("JCB")
    }
    private fun getTokenSpecification(): JSONObject {
        return JSONObject()
            .put("type", GATEWAY_TYPE)
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", GATEWAY_NAME)
                    .put("gatewayMerchantId", gatewayMerchantId)
            )
    }

    /**
     * Every public request begins from this fresh object, so keys added by one request never carry
     * over to the next.
     */
    private fun getBaseRequest(): JSONObject = JSONObject()
        .put("apiVersion", API_VERSION)
        .put("apiVersionMinor", API_VERSION_MINOR)
    companion object {
        private const val API_VERSION = 2
        private const val API_VERSION_MINOR = 0
        private const val GATEWAY_NAME = "ecommpay"
        private const val GATEWAY_TYPE = "PAYMENT_GATEWAY"
        private const val PRICE_STATUS = "FINAL"
    }
}

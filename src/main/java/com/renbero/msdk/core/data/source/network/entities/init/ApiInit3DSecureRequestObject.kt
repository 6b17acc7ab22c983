/*
 * Holds the optional 3-D Secure data sent with an init request: a billing region code plus
 * merchant risk, account, shipping and MPI result sections, each a nested serializable object.
 * SerialName fixes each JSON key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers can build this object with only the sections they have.
 */
@Serializable
data class ApiInit3DSecureRequestObject(
    @SerialName("billing_region_code") val billingRegionCode: String? = null,
    @SerialName("payment_merchant_risk") val paymentMerchantRisk: ApiInit3DSecurePaymentRequest? = null,
    @SerialName("customer_account_info") val customerAccountInfo: ApiInit3DSecureCustomerAccountRequest? = null,
    @SerialName("customer_shipping") val customerShipping: ApiInit3DSecureShippingRequest? = null,
    @SerialName("customer_mpi_result") val customerMpiResult: ApiInit3DSecureMpiResultRequest? = null
)

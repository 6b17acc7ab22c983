/*
 * Builds the 3-D Secure init network request from domain ThreeDSecureInfo, splitting it into five
 * parts: billing region code, payment, customer account, shipping and MPI result. The payment part
 * comes from the payment info, and the other four come from the customer info, each wrapped in its
 * own nested request classes. A part becomes null when every field it checks is null or empty, and
 * so do the nested gift card and account blocks. This way the request carries only parts that hold
 * data.
 */
package com.renbero.msdk.core.mappers.init.threeDSecure

import com.renbero.msdk.core.data.source.network.entities.init.ApiInit3DSecureRequestObject
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureCustomerAccountRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureGiftCardRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureMpiResultRequestMpiResult
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecurePaymentRequestPayment
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequest
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequestCustomer
import com.renbero.msdk.core.data.source.network.entities.init.threeDSecure.ApiInit3DSecureShippingRequestShipping
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.Mapper

/**
 * Holds no fields, so each transform call depends only on its argument.
 */
class ApiInit3DSecureRequestObjectMapper: Mapper<ThreeDSecureInfo, ApiInit3DSecureRequestObject> {
    override fun transform(from: ThreeDSecureInfo): ApiInit3DSecureRequestObject {
        // Either source may be null, and each part below reaches it through a safe call, so a
        // missing source gives a null part rather than an exception.
        val customerInfo = from.threeDSecureCustomerInfo
        val paymentInfo = from.threeDSecurePaymentInfo

        // Arguments are positional, so their order must follow the constructor: billing region
        // code, payment, customer account, shipping, MPI result; swapping two of the same type
        // would still compile but build the wrong request.
        return ApiInit3DSecureRequestObject(
            customerInfo?.billingRegionCode,
            paymentInfo?.run {
                // Empty strings count as absent, so reorder set to an empty string with the other
                // checked fields null gives a null payment part. The preorder date is not checked,
                // so it is sent only when one of the checked fields has a value.
                if (getReorder().isNullOrEmpty()
                    && getPreorderPurchase().isNullOrEmpty()
                    && getChallengeIndicator().isNullOrEmpty()
                    && getChallengeWindow().isNullOrEmpty()
                    && getGiftCard() == null
                ) {
                    null
                } else {
                    // A non-null gift card keeps this part even when all its fields are null; in
                    // that case the gift card itself maps to null below.
                    ApiInit3DSecurePaymentRequest(
                        ApiInit3DSecurePaymentRequestPayment(
                            getReorder(),
                            getPreorderPurchase(),
                            getPreorderDate(),
                            getChallengeIndicator(),
                            getChallengeWindow(),
                            getGiftCard()?.run {
                                // Amount, currency and count are compared only with null, so any
                                // non-null value keeps the gift card block.
                                if (amount == null
                                    && currency == null
                                    && count == null
                                ) {
                                    null
                                } else {
                                    ApiInit3DSecureGiftCardRequest(
                                        amount,
                                        currency,
                                        count
                                    )
                                }
                            }
                        )
                    )
                }
            },
            customerInfo?.run {
                // A non-null accountInfo keeps the customer account part even when every account
                // field is empty; the part is then built with a null account.
                if (addressMatch.isNullOrEmpty()
                    && homePhone.isNullOrEmpty()
                    && workPhone.isNullOrEmpty()
                    && accountInfo == null
                ) {
                    null
                } else {
                    ApiInit3DSecureCustomerAccountRequest(
                        ApiInit3DSecureCustomerAccountRequestCustomer(
                            addressMatch,
                            homePhone,
                            workPhone,
                            accountInfo?.run {
                                // String fields are checked with isNullOrEmpty, while
                                // purchaseNumber, provisionAttempts, activityDay and activityYear
                                // are compared only with null, so any non-null value in those four
                                // still produces the account block.
                                if (additional.isNullOrEmpty()
                                    && ageIndicator.isNullOrEmpty()
                                    && date.isNullOrEmpty()
                                    && changeIndicator.isNullOrEmpty()
                                    && changeDate.isNullOrEmpty()
                                    && passChangeIndicator.isNullOrEmpty()
                                    && passChangeDate.isNullOrEmpty()
                                    && purchaseNumber == null
                                    && provisionAttempts == null
                                    && activityDay == null
                                    && activityYear == null
                                    && paymentAgeIndicator.isNullOrEmpty()
                                    && paymentAge.isNullOrEmpty()
                                    && suspiciousActivity.isNullOrEmpty()
                                    && authMethod.isNullOrEmpty()
                                    && authTime.isNullOrEmpty()
                                    && authData.isNullOrEmpty()
                                ) {
                                    null
                                } else {
                                    // These seventeen positional arguments must stay in step with
                                    // the emptiness check above. A field passed here but not
                                    // checked there is sent only when some checked field already
                                    // has a value.
                                    ApiInit3DSecureAccountRequest(
                                        additional,
                                        ageIndicator,
                                        date,
                                        changeIndicator,
                                        changeDate,
                                        passChangeIndicator,
                                        passChangeDate,
                                        purchaseNumber,
                                        provisionAttempts,
                                        activityDay,
                                        activityYear,
                                        paymentAgeIndicator,
                                        paymentAge,
                                        suspiciousActivity,
                                        authMethod,
                                        authTime,
                                        authData
                                    )
                                }
                            }
                        )
                    )
                }
            },
            customerInfo?.run {
                // Shipping reads only customerInfo; a null customerInfo or shippingInfo leaves the
                // shipping part null.
                shippingInfo?.run {
                    // All eleven shipping getters are checked and then passed through unchanged.
                    // So a single non-empty value, for example a city alone, builds the full
                    // three-level shipping wrapper with every other field null.
                    if (getType().isNullOrEmpty()
                        && getDeliveryTime().isNullOrEmpty()
                        && getDeliveryEmail().isNullOrEmpty()
                        && getAddressUsageIndicator().isNullOrEmpty()
                        && getAddressUsage().isNullOrEmpty()
                        && getCity().isNullOrEmpty()
                        && getCountry().isNullOrEmpty()
                        && getAddress().isNullOrEmpty()
                        && getPostal().isNullOrEmpty()
                        && getRegionCode().isNullOrEmpty()
                        && getNameIndicator().isNullOrEmpty()
                    ) {
                        null
                    } else {
                        ApiInit3DSecureShippingRequest(
                            ApiInit3DSecureShippingRequestCustomer(
                                ApiInit3DSecureShippingRequestShipping(
                                    getType(),
                                    getDeliveryTime(),
                                    getDeliveryEmail(),
                                    getAddressUsageIndicator(),
                                    getAddressUsage(),
                                    getCity(),
                                    getCountry(),
                                    getAddress(),
                                    getPostal(),
                                    getRegionCode(),
                                    getNameIndicator()
                                )
                            )
                        )
                    }
                }
            },
            customerInfo?.run {
                // The MPI result also comes from customerInfo and is null when either it or
                // mpiResultInfo is null.
                mpiResultInfo?.run {
                    // Only acsOperationId, authenticationFlow and authenticationTimestamp decide
                    // presence, so empty strings in all three give null.
                    if (acsOperationId.isNullOrEmpty()
                        && authenticationFlow.isNullOrEmpty()
                        && authenticationTimestamp.isNullOrEmpty()
                    ) {
                        null
                    } else {
                        // The result is wrapped in result, customer and request classes, the same
                        // three-level nesting the shipping part uses.
                        ApiInit3DSecureMpiResultRequest(
                            ApiInit3DSecureMpiResultRequestCustomer(
                                ApiInit3DSecureMpiResultRequestMpiResult(
                                    acsOperationId,
                                    authenticationFlow,
                                    authenticationTimestamp
                                )
                            )
                        )
                    }
                }
            }
        )
    }
}

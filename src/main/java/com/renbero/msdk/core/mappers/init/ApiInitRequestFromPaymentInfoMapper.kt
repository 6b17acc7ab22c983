/*
 * Copies the payment parameters one by one into the init request. A 3-D Secure block is added only
 * when the info given at construction is present.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.init.threeDSecure.ApiInit3DSecureRequestObjectMapper

/**
 * The 3-D Secure info is fixed per mapper instance, so every PaymentInfo mapped by one instance
 * gets the same secure block.
 */
internal class ApiInitRequestFromPaymentInfoMapper(
    private val threeDSecureInfo: ThreeDSecureInfo?
) : Mapper<PaymentInfo, ApiInitRequest> {

    private val _init3DSecureRequestObjectMapper = ApiInit3DSecureRequestObjectMapper()

    /**
     * A null threeDSecureInfo gives a null secureInfo rather than an empty object.
     */
    override fun transform(from: PaymentInfo): ApiInitRequest {
        return ApiInitRequest(
            projectId = from.projectId,
            paymentId = from.paymentId,
            paymentAmount = from.paymentAmount,
            paymentDescription = from.paymentDescription,
            paymentCurrency = from.paymentCurrency,
            customerId = from.customerId,
            regionCode = from.regionCode,
            signature = from.signature,
            token = from.token,
            languageCode = from.languageCode,
            forcePaymentMethod = from.forcePaymentMethod,
            hideSavedWallets = from.hideSavedWallets,
            secureInfo = threeDSecureInfo?.let { _init3DSecureRequestObjectMapper.transform(it) }
        )
    }
}

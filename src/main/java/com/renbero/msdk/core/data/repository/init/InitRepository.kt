/*
 * Declares the contract for starting a payment: payment details plus optional recurrent and 3-D
 * Secure data become an init response.
 */
package com.renbero.msdk.core.data.repository.init

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo

interface InitRepository {

    /**
     * Errors come back inside Response instead of being thrown.
     */
    suspend fun initRequest(
        paymentInfo: PaymentInfo,
        recurrentInfo: RecurrentInfo?,
        threeDSecureInfo: ThreeDSecureInfo?
    ): Response<InitResponse>
}

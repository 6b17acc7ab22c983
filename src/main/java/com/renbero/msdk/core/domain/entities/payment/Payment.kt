/*
 * Holds one payment as a serializable record in which every field is nullable or defaulted, so a
 * payload that leaves out fields can still be decoded. Two defaults are derived from other fields
 * when no value is given: paymentMethodType from method, and paymentFlow from status.
 */
package com.renbero.msdk.core.domain.entities.payment

import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import com.renbero.msdk.core.domain.entities.customer.account.Account
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.status.ConsentData
import com.renbero.msdk.core.domain.entities.status.RedirectInfo
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.Threeds2
import kotlinx.serialization.Serializable

/**
 * The derived defaults read method and status, so those parameters must stay declared before
 * paymentMethodType and paymentFlow; an explicit value for either derived field overrides the
 * default.
 */
@Serializable
open class Payment(
    val id: String? = null,
    val serverStatusName: String? = null,
    val status: PaymentStatus? = null,
    val purchase: String? = null,
    val date: String? = null,
    val method: String? = null,
    val paymentMethodType: PaymentMethodType = PaymentMethodType.from(method),
    val methodName: String? = null,
    val description: String? = null,
    val account: Account? = null,
    val sum: Long = 0L,
    val acs: Acs? = null,
    val threeds2: Threeds2? = null,
    val type: String? = null,
    val token: String? = null,
    val clarificationFields: List<ClarificationField>? = null,
    val completeFields: List<CompleteField>? = null,
    val currency: String? = null,
    val cascadingWithRedirect: Boolean? = null,
    val projectName: String? = null,
    val recurringId: Int? = null,
    val redirectInfo: String? = null,
    val consentData: List<ConsentData>? = null,
    val redirectInfoObject: RedirectInfo? = null,
    val paymentMassage: String? = null,
    val paymentFlow: PaymentFlow? = status?.groupStatus(),
)  {
    /**
     * This is the only mutable field, and it is not a constructor parameter, so it is null on
     * every new instance until set.
     */
    var json: String? = null

}

/*
 * Bundles two optional mock settings, one for the init step and one for the payment status
 * sequence. Two ready presets share the same init settings and differ only in whether the status
 * sequence ends in success or decline.
 */
package com.renbero.msdk.core.mock

import com.renbero.msdk.core.mock.init.MockInitConfig
import com.renbero.msdk.core.mock.init.MockInitCustomerFieldsConfig
import com.renbero.msdk.core.mock.payment.MockPaymentStatusesConfig
import com.renbero.msdk.core.utils.Duration

/**
 * Both settings default to null, so MSDKCoreMockConfig() carries neither of them.
 */
class MSDKCoreMockConfig(
    val initConfig: MockInitConfig? = null,
    val paymentStatusesConfig: MockPaymentStatusesConfig? = null,
) {

    companion object {

        /**
         * The duration argument reaches only the processing steps of the status sequence; the init
         * timeout stays fixed at two seconds whatever duration is passed.
         */
        fun fullSuccessFlow(duration: Duration) =
            MSDKCoreMockConfig(
                initConfig = MockInitConfig(
                    timeout = Duration.seconds(2),
                    returnPayment = false,
                    customerFieldsConfig = MockInitCustomerFieldsConfig.ALL
                ),
                paymentStatusesConfig = MockPaymentStatusesConfig.successWithClarificationAndThreeDSecure(
                    duration
                )
            )

        fun fullDeclineFlow(duration: Duration) =
            MSDKCoreMockConfig(
                initConfig = MockInitConfig(
                    timeout = Duration.seconds(2),
                    returnPayment = false,
                    customerFieldsConfig = MockInitCustomerFieldsConfig.ALL
                ),
                paymentStatusesConfig = MockPaymentStatusesConfig.declineWithClarificationAndThreeDSecure(
                    duration
                )
            )
    }
}

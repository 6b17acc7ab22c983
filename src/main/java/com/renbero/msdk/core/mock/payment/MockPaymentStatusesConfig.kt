/*
 * Holds an ordered list of mock payment statuses, plus two presets that build six-step sequences.
 * Each sequence runs processing, awaiting clarification, processing, awaiting 3-D Secure result
 * and processing, then a final outcome. The two presets differ only in that last step, success or
 * decline.
 */
package com.renbero.msdk.core.mock.payment

import com.renbero.msdk.core.mock.payment.statuses.MockAwaiting3dsResultStatus
import com.renbero.msdk.core.mock.payment.statuses.MockAwaitingClarificationStatus
import com.renbero.msdk.core.mock.payment.statuses.MockBaseStatus
import com.renbero.msdk.core.mock.payment.statuses.MockDeclineStatus
import com.renbero.msdk.core.mock.payment.statuses.MockProcessingStatus
import com.renbero.msdk.core.mock.payment.statuses.MockSuccessStatus
import com.renbero.msdk.core.utils.Duration

/**
 * The list defaults to empty, so a bare instance carries no statuses.
 */
class MockPaymentStatusesConfig(val statuses: List<MockBaseStatus> = emptyList()) {

    companion object {
        /**
         * With the default of 2000 ms, each of the three processing steps gets that duration,
         * while the clarification, 3-D Secure and success steps get none. The 3-D Secure step is
         * built with cascading set to false.
         */
        fun successWithClarificationAndThreeDSecure(duration: Duration = Duration.millis(2000)) =
            MockPaymentStatusesConfig(
                listOf(
                    MockProcessingStatus(duration),
                    MockAwaitingClarificationStatus(),
                    MockProcessingStatus(duration),
                    MockAwaiting3dsResultStatus(false),
                    MockProcessingStatus(duration),
                    MockSuccessStatus(),
                )
            )

        fun declineWithClarificationAndThreeDSecure(duration: Duration = Duration.millis(2000)) =
            MockPaymentStatusesConfig(
                listOf(
                    MockProcessingStatus(duration),
                    MockAwaitingClarificationStatus(),
                    MockProcessingStatus(duration),
                    MockAwaiting3dsResultStatus(false),
                    MockProcessingStatus(duration),
                    MockDeclineStatus(),
                )
            )
    }
}

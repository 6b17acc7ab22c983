/*
 * Holds the init mock settings; the defaults are a two-second timeout, returnPayment false and no
 * customer fields.
 */
package com.renbero.msdk.core.mock.init

import com.renbero.msdk.core.utils.Duration

class MockInitConfig(
    val timeout: Duration = Duration.seconds(2),
    val returnPayment: Boolean = false,
    val customerFieldsConfig: MockInitCustomerFieldsConfig = MockInitCustomerFieldsConfig.NONE,
)

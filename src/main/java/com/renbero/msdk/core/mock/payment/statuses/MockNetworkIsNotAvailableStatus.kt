/*
 * Error status whose exception is a new NetworkIsNotAvailableException created for each instance,
 * with an optional duration.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.utils.Duration

class MockNetworkIsNotAvailableStatus(duration: Duration? = null) :
    MockErrorStatus(duration, NetworkIsNotAvailableException())

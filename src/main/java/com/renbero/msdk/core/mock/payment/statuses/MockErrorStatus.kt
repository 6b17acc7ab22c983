/*
 * Open mock status that carries an exception instead of a payment status. Its paymentStatus is
 * typed Nothing?, so it is always null.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.utils.Duration

open class MockErrorStatus(duration: Duration? = null, val exception: Exception) :
    MockBaseStatus(duration) {
    override val content: String? = null
    override val paymentStatus: Nothing? = null
}

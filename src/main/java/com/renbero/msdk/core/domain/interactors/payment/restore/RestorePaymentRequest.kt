/*
 * A request that carries no data, used to restore payment polling; it always validates.
 */
package com.renbero.msdk.core.domain.interactors.payment.restore

import com.renbero.msdk.core.base.Request

class RestorePaymentRequest : Request() {
    override fun validate(): Boolean {
        return true
    }
}

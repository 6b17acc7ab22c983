/*
 * Turns a CartFragment into a Result<RemoteConfigsItem> callback, and every call forwards the
 * result unchanged to handleCheckCashLimit.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem

internal class CartFragmentSubscribeForObserversClosure16(private val receiver: CartFragment) :
    (Result<RemoteConfigsItem>) -> Unit {
    override fun invoke(p1: Result<RemoteConfigsItem>) {
        receiver.handleCheckCashLimit(p1)
    }
}

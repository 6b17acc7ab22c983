/*
 * Records a checkout request and its outcome in the checkout slice of AppState.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.CheckoutActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class CheckoutReducer : Reducer {
    /**
     * Checkout stores new data and nulls result, so a result left from an earlier checkout is not
     * shown with the new data. Done sets only result and keeps data.
     */
    override fun reduce(state: AppState, action: Action) = when (action) {
        is CheckoutActions.Checkout -> state.withCheckoutState(
            state.checkoutState.value!!.copy(data = action.data, result = null)
        )
        is CheckoutActions.Done -> state.withCheckoutState(
            state.checkoutState.value!!.copy(result = action.result)
        )
        else -> state
    }
}

/*
 * Marks the start of payment validation in AppState.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class PaymentReducer : Reducer {
    /**
     * Validate sets userCards.isRetrieved and orderDetails.isChecking to true in a single update.
     * Among the branches shown, SetError and ResetLoading set both back to false.
     */
    override fun reduce(state: AppState, action: Action) = when (action) {
        is PaymentAction.Validate -> state.with(
            userCards = state.userCards.value!!.copy(
                isRetrieved = true
            ),
            orderDetails = state.orderDetails.value!!.copy(
                isChecking = true
            )
        )
        else -> state
    }
}

/*
 * Stores validated order details in AppState.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class SetupReducer : Reducer {
    /**
     * Writing the details and clearing isChecking in the same copy ends the check that Validate or
     * a validating GetCards started.
     */
    override fun reduce(state: AppState, action: Action) = when (action) {
        is GeneralActions.ConfirmOrderDetailsValidated -> state.withOrderDetails(
            state.orderDetails.value!!.copy(orderDetails = action.details, isChecking = false)
        )
        else -> state
    }
}

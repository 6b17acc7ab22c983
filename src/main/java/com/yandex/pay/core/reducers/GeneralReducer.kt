/*
 * Handles app-wide error and loading resets by rewriting several AppState slices in one with(...)
 * call. SetError records the error and clears the in-progress markers: card retrieval, order
 * checking, the webview, the checkout result and card binding. It keeps checkout data.
 * ResetLoading clears the same markers, except the webview, and also drops checkout data, but it
 * leaves any error in place. RecoverFromError clears the error, checkout data and binding but does
 * not touch the loading flags.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class GeneralReducer : Reducer {
    override fun reduce(state: AppState, action: Action): AppState {
        // Each branch reads its slices through value!!, so a slice holding null makes reduce
        // throw. Example: SetError followed by RecoverFromError leaves error null, checkout data
        // and result null, and userCards.isRetrieved false, since SetError set that flag and
        // RecoverFromError does not change it.
        return when (action) {
            is GeneralActions.SetError -> state.with(
                generalState = state.generalState.value!!.copy(
                    error = action.error,
                ),
                userCards = state.userCards.value!!.copy(
                    isRetrieved = false,
                ),
                authorization = state.authorization.value!!.copy(
                    isWebviewPresented = false,
                ),
                checkoutState = state.checkoutState.value!!.copy(
                    result = null,
                ),
                orderDetails = state.orderDetails.value!!.copy(
                    isChecking = false,
                ),
                cardBindingState = state.cardBindingState.value!!.copy(
                    newCard = null,
                    redirectTarget = null,
                )
            )
            is GeneralActions.ResetLoading -> state.with(
                userCards = state.userCards.value!!.copy(
                    isRetrieved = false,
                ),
                orderDetails = state.orderDetails.value!!.copy(
                    isChecking = false,
                ),
                checkoutState = state.checkoutState.value!!.copy(
                    data = null,
                    result = null
                ),
                cardBindingState = state.cardBindingState.value!!.copy(
                    newCard = null,
                    redirectTarget = null,
                )
            )
            is GeneralActions.RecoverFromError -> state.with(
                generalState = state.generalState.value!!.copy(
                    error = null,
                ),
                checkoutState = state.checkoutState.value!!.copy(
                    data = null,
                    result = null,
                ),
                cardBindingState = state.cardBindingState.value!!.copy(
                    newCard = null,
                    redirectTarget = null,
                )
            )
            else -> state
        }
    }
}

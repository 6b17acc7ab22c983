/*
 * Turns authorization actions into a new AppState by toggling whether the login webview is shown
 * and by storing or clearing the OAuth token. Each branch copies the current slice through
 * value!!, so every slice it touches must already hold a value or reduce throws. A user change or
 * token invalidation also wipes the card list, checkout data and card binding, so no data from the
 * previous account is kept. Complete and unmatched actions leave the state as it was.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class AuthorizationReducer : Reducer {
    /**
     * For Complete and for any action it does not handle, it returns the incoming state instance
     * itself.
     */
    override fun reduce(state: AppState, action: Action): AppState {
        // StoreToken and UserChanged both write the supplied token and close the webview.
        // UserChanged also sets cards to null with isRetrieved false, so the list has to be loaded
        // again. InvalidateStoredToken runs the same four-slice reset, but it writes
        // OAuthToken.empty() instead of a supplied token. Authorize only opens the webview, and
        // Cancel only closes it, keeping whatever token is already stored.
        return when (action) {
            is AuthorizationAction.Authorize -> state.withAuthorization(
                state.authorization.value!!.copy(isWebviewPresented = true)
            )
            is AuthorizationAction.StoreToken -> state.withAuthorization(
                state.authorization.value!!.copy(token = action.token, isWebviewPresented = false)
            )
            is AuthorizationAction.UserChanged -> state.with(
                authorization = state.authorization.value!!.copy(
                    token = action.token,
                    isWebviewPresented = false,
                ),
                userCards = state.userCards.value!!.copy(
                    cards = null,
                    isRetrieved = false,
                ),
                checkoutState = state.checkoutState.value!!.copy(
                    result = null,
                    data = null,
                ),
                cardBindingState = state.cardBindingState.value!!.copy(
                    newCard = null,
                    redirectTarget = null,
                ),
            )
            is AuthorizationAction.Complete -> state
            is AuthorizationAction.Cancel -> state.withAuthorization(
                state.authorization.value!!.copy(isWebviewPresented = false)
            )
            is AuthorizationAction.InvalidateStoredToken -> state.with(
                authorization = state.authorization.value!!.copy(
                    token = OAuthToken.empty(),
                    isWebviewPresented = false,
                ),
                userCards = state.userCards.value!!.copy(
                    cards = null,
                    isRetrieved = false,
                ),
                checkoutState = state.checkoutState.value!!.copy(
                    result = null,
                    data = null,
                ),
                cardBindingState = state.cardBindingState.value!!.copy(
                    newCard = null,
                    redirectTarget = null,
                ),
            )
            else -> state
        }
    }
}

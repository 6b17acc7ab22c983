/*
 * On KickOff, picks the first screen: card loading when a token is stored, authorization
 * otherwise. KickOff is consumed here, and other actions pass to next.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.ui.fragments.AuthorizationFragment

internal class SetupMiddleware(
    private val router: Router,
    private val tokenStorage: Storage<OAuthToken>,
) : Middleware {

    override fun handle(
        state: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch,
    ): Action {
        when (action) {
            is GeneralActions.KickOff -> {
                // Only checks that load returns non-null; the token itself is not inspected here.
                if (tokenStorage.load() != null) {
                    router.navigateTo(Screen.GetCards)
                } else {
                    router.navigateTo(Screen.Authorization(AuthorizationFragment.StartOptions.AUTHORIZATION))
                }
                // Returning without calling next means KickOff goes no further down the chain.
                return action
            }
        }
        return next(state, action)
    }
}

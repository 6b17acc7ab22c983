/*
 * Handles card-binding and card-loading actions. The binding-start and 3DS actions log a metric
 * and navigate, then return without calling next. Binding completion and the fetch actions are
 * logged and passed on to next. GetCards starts a repository load whose callback dispatches the
 * loaded cards or error actions later. When loading fails, an authorization failure triggers
 * reauthorization, a validation failure becomes a fatal error and any other failure becomes a
 * recoverable error.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.Error
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.ValidationException

internal class UserCardsMiddleware(
    private val metrica: YPayMetrica,
    private val router: Router,
    private val userCardsRepository: UserCardsRepository,
) : Middleware {

    /**
     * The result of the when is what the method returns, so the branches that return action
     * directly never invoke next for that action.
     */
    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action = when (action) {
        is UserCardsAction.StartNewCardBinding -> {
            metrica.log(Event.NewCardBindingStarted(action.fromCardsList))
            router.navigateTo(Screen.NewCardNumberBinding)
            action
        }
        is UserCardsAction.Require3DS -> {
            metrica.log(Event.NewCardBinding3DSRequired)
            router.navigateTo(Screen.Confirm3DS(action.uri))
            action
        }
        is UserCardsAction.Hide3DS -> {
            hide3DS(action)
            action
        }
        is UserCardsAction.CompleteCardBinding -> {
            metrica.log(Event.NewCardBindingComplete)
            next(state, action)
        }
        is UserCardsAction.FetchCard -> {
            metrica.log(Event.FetchCard)
            next(state, action)
        }
        is UserCardsAction.FetchCardFinished -> {
            metrica.log(Event.FetchCardFinished)
            next(state, action)
        }
        is UserCardsAction.GetCards -> {
            // The callback dispatches new actions; GetCards itself is forwarded to next without
            // waiting for the load to finish.
            userCardsRepository.getCards { result ->
                result.getOrNull()?.let { cards ->
                    dispatch(UserCardsAction.CardsLoaded(cards))
                }

                // A Result holds either a value or an exception, so only one of these two blocks
                // runs for a given result.
                result.exceptionOrNull()?.let {
                    handleError(it, dispatch)
                }
            }
            next(state, action)
        }
        else -> {
            next(state, action)
        }
    }

    private fun hide3DS(action: UserCardsAction.Hide3DS) {
        // If the 3DS screen was never shown, there is nothing to close, so navigation is skipped
        // entirely.
        if (!action.wasShown) return
        // On success the back stack returns to the GetCards screen; on failure it goes back only
        // one step.
        if (action.success) router.goBackTo(Screen.GetCards)
        else router.goBack()
    }

    private fun handleError(error: Throwable, dispatch: Dispatch) {
        // If the exception has no localized message, the recoverable error carries an empty
        // string.
        when (error) {
            is AuthorizationException -> reauthorize(dispatch)
            is ValidationException -> dispatch(GeneralActions.SetError(ErrorType.Fatal(Error(error.validationResult))))
            else -> dispatch(GeneralActions.SetError(ErrorType.Recoverable(error.localizedMessage.orEmpty())))
        }
    }

    private fun reauthorize(dispatch: Dispatch) {
        // The stored token is invalidated before Authorize is dispatched, and the loading state is
        // reset last.
        dispatch(AuthorizationAction.InvalidateStoredToken)
        dispatch(AuthorizationAction.Authorize)
        dispatch(GeneralActions.ResetLoading)
    }
}

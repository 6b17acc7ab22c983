package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

/**
 * Represents middleware that prints every action to specified logger
 *
 * @param enabled enables printing of action to logger when set to `true`
 * @param logger logger that receives the string form of each action
 */
internal class TracingMiddleware(
    private val enabled: Boolean,
    private val logger: (String) -> Unit,
) : Middleware {
    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        if (enabled) {
            // Logged before calling next, so the action is traced even if a later middleware stops
            // or replaces it.
            logger(action.toString())
        }
        return next(state, action)
    }
}

package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

/**
 * Middleware = effect.
 * We can dispatch new actions, perform side effects, etc.
 */
internal fun interface Middleware {
    /**
     * The returned action is what the chain yields; a middleware that returns without calling next
     * keeps the action from the reducer.
     */
    fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action
}

/*
 * Starts and closes the session on session actions, logging a metrics event for each. These
 * actions are consumed without calling next, while every other action passes through unchanged.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.SessionAction
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState

internal class SessionMiddleware(
    private val metrica: YPayMetrica,
    private val sessionHolder: SessionHolder,
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        when (action) {
            is SessionAction.StartSession -> {
                // The session is started before StartSession is logged and CloseSession is logged
                // before closing, so both events are logged while the session is open.
                sessionHolder.startSession()
                metrica.log(Event.StartSession)
                return action
            }
            is SessionAction.CloseSession -> {
                metrica.log(Event.CloseSession)
                sessionHolder.closeSession()
                return action
            }
        }
        return next(state, action)
    }
}

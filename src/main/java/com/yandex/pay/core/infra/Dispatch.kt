/*
 * Function type that middleware call to send a new action.
 */
package com.yandex.pay.core.infra

import com.yandex.pay.core.actions.Action

internal fun interface Dispatch {
    operator fun invoke(action: Action)
}

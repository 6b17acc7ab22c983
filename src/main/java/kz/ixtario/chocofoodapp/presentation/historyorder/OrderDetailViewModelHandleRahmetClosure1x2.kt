/*
 * Builds an error effect that wraps a new ChocoGenerecException, giving each call its own effect
 * and exception instance.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelHandleRahmetClosure1x2 : () -> OrderDetailEffect {

    override fun invoke(): OrderDetailEffect {
        return OrderDetailEffect.ShowErrorMessage(
            ChocoGenerecException()
        )
    }
}

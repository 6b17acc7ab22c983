/*
 * Stateless factory that returns a fresh error effect, wrapping a newly constructed
 * ChocoGenerecException, every time it is invoked.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelHandleRahmetClosure2 : () -> OrderDetailEffect {

    override fun invoke(): OrderDetailEffect {
        return OrderDetailEffect.ShowErrorMessage(
            ChocoGenerecException()
        )
    }
}

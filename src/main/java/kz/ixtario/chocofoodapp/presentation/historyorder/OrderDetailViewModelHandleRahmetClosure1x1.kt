/*
 * Holds a URL and, on each call, returns a new HandleRahmet effect carrying it.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

class OrderDetailViewModelHandleRahmetClosure1x1(private val rahmetUrl: String) : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect {
        return OrderDetailEffect.HandleRahmet(rahmetUrl)
    }
}

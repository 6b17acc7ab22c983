/*
 * Forwards each Result<FreedomUser> it receives, unchanged, to CartFragment.handleFreedomUser.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.FreedomUser

/**
 * Holds a strong reference to the fragment and fits anywhere a (Result<FreedomUser>) -> Unit is
 * expected.
 */
internal class CartFragmentSubscribeForObserversClosure36(private val receiver: CartFragment) : (Result<FreedomUser>) -> Unit {
    override fun invoke(p1: Result<FreedomUser>) {
        receiver.handleFreedomUser(p1)
    }
}

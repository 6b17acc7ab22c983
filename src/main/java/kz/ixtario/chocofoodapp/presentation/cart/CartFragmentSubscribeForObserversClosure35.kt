/*
 * Forwards each Result<Charity> it receives, unchanged, to CartFragment.handleCharity.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.Charity

/**
 * Holds a strong reference to the fragment and fits anywhere a (Result<Charity>) -> Unit is
 * expected.
 */
internal class CartFragmentSubscribeForObserversClosure35(private val receiver: CartFragment) : (Result<Charity>) -> Unit {
    override fun invoke(p1: Result<Charity>) {
        receiver.handleCharity(p1)
    }
}

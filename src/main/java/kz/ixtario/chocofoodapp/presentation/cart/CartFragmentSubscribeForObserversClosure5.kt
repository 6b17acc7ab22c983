/*
 * Forwards each Result<UserProfile> it receives, unchanged, to
 * CartFragment.handleUserProfileEvent.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UserProfile

/**
 * Holds a strong reference to the fragment and fits anywhere a (Result<UserProfile>) -> Unit is
 * expected.
 */
internal class CartFragmentSubscribeForObserversClosure5(private val receiver: CartFragment) : (Result<UserProfile>) -> Unit {
    override fun invoke(p1: Result<UserProfile>) {
        receiver.handleUserProfileEvent(p1)
    }
}

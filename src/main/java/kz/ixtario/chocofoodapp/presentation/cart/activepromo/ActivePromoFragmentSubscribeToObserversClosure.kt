/*
 * Passes a Boolean loading value to the fragment's handleLoading.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

class ActivePromoFragmentSubscribeToObserversClosure(private val receiver: ActivePromoFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.handleLoading(p1)
    }
}

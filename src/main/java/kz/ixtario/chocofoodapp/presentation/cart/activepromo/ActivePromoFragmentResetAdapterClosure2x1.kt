/*
 * A no-argument callback that calls the fragment's handleReset.
 */
package kz.ixtario.chocofoodapp.presentation.cart.activepromo

class ActivePromoFragmentResetAdapterClosure2x1(private val receiver: ActivePromoFragment) :
    Function0<Unit> {
    override fun invoke() {
        receiver.handleReset()
    }
}

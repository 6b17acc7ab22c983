/*
 * No-argument callback that calls cashPaymentClickedListener on the held fragment whenever it is
 * invoked.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

internal class PaymentChooserFragmentInitializeAdaptersClosure1x1x2(private val fragment: PaymentChooserFragment) :
    () -> Unit {
    override fun invoke() {
       fragment.cashPaymentClickedListener()
    }
}

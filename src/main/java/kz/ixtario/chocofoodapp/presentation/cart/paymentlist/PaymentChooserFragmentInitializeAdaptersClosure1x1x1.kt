/*
 * No-argument callback that, each time it runs, calls chocoPaymentClickedListener on the fragment
 * it holds.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

internal class PaymentChooserFragmentInitializeAdaptersClosure1x1x1(private val fragment: PaymentChooserFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.chocoPaymentClickedListener()
    }
}

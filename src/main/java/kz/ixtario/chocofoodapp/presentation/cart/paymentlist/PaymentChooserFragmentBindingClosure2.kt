/*
 * Function object that turns an already inflated view into its PaymentChooserFragmentBinding by
 * delegating to the generated binding's bind method.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import android.view.View
import kz.ixtario.chocofoodapp.databinding.PaymentChooserFragmentBinding

internal object PaymentChooserFragmentBindingClosure2 :
    (View) -> PaymentChooserFragmentBinding {
    override fun invoke(view: View): PaymentChooserFragmentBinding {
        return PaymentChooserFragmentBinding.bind(view)
    }
}

/*
 * Zero-argument producer that returns the same Fragment it was constructed with on every call.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.fragment.app.Fragment

class PaymentChooserFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment ): () -> Fragment {
    override fun invoke(): Fragment {
       return fragment
    }
}

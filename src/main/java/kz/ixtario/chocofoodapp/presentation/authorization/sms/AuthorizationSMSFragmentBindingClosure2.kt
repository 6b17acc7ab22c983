/*
 * Singleton function that turns an inflated View into a FragmentAuthorizationSmsBinding by passing
 * it to the binding's bind method.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentAuthorizationSmsBinding

internal object AuthorizationSMSFragmentBindingClosure2 : (View) -> FragmentAuthorizationSmsBinding {
    override fun invoke(p1: View): FragmentAuthorizationSmsBinding =
        FragmentAuthorizationSmsBinding.bind(p1)
}

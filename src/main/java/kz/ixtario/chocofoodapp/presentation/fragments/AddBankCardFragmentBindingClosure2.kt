/*
 * Function object that calls the generated bind method to turn an inflated root view into a
 * FragmentAddBankCardNewBinding, for any place that expects a (View) -> binding function.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentAddBankCardNewBinding

internal object AddBankCardFragmentBindingClosure2 : (View) -> FragmentAddBankCardNewBinding {
    override fun invoke(view: View): FragmentAddBankCardNewBinding =
            FragmentAddBankCardNewBinding.bind(view)
}

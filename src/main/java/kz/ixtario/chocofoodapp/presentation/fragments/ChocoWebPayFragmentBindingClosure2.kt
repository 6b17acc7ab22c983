/*
 * Adapts FragmentChocoWebPayBinding.bind to a (View) -> binding function, so the binding can be
 * made from an existing view.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.view.View

import kz.ixtario.chocofoodapp.databinding.FragmentChocoWebPayBinding

internal object ChocoWebPayFragmentBindingClosure2 : (View) -> FragmentChocoWebPayBinding {
    override fun invoke(view: View): FragmentChocoWebPayBinding {
        return FragmentChocoWebPayBinding.bind(view)
    }
}

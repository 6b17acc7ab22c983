/*
 * Maps an already inflated View to its FragmentSmsDeletionBinding, packaged as one shared function
 * object.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import android.view.View

import kz.ixtario.chocofoodapp.databinding.FragmentSmsDeletionBinding

internal object SmsDeletionFragmentBindingClosure2 : (View) -> FragmentSmsDeletionBinding {

    override fun invoke(view: View): FragmentSmsDeletionBinding {
        return FragmentSmsDeletionBinding.bind(view)
    }
}

/*
 * Supplies the host activity's default ViewModelProvider.Factory, which creates a requested view
 * model when its store lacks one.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SmsDeletionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

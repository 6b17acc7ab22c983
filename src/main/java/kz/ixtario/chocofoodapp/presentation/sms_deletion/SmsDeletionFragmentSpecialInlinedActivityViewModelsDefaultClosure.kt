/*
 * Supplies the host activity's ViewModelStore for activity-scoped view models; requireActivity
 * throws if the fragment is not attached.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SmsDeletionFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}

/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity.
 * requireActivity throws when the fragment is not attached.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AuthorizationSMSFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

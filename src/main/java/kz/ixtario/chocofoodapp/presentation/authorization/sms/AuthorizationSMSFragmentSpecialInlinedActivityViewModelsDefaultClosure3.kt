/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built the same
 * way the activity would build them.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AuthorizationSMSFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

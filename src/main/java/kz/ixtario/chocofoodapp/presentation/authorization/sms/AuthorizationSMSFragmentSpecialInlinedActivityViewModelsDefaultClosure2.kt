/*
 * Produces the CreationExtras used to create a view model, preferring the optional caller-supplied
 * producer.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AuthorizationSMSFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A null extrasProducer falls through the elvis to the host activity's default creation
     * extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}

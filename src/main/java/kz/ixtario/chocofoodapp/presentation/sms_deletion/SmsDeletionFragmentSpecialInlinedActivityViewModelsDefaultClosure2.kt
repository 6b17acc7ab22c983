/*
 * Yields the CreationExtras used when building a view model: the caller's producer if one was
 * given, otherwise the host activity's default extras.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SmsDeletionFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it() } ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Wraps an owner-producing function and forwards each call to it, returning whatever owner it
 * yields.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class BankCardsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}

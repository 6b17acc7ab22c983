/*
 * Forwards each result of any type to the fragment's handleDeleteCard, unchanged and without
 * inspecting it.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import kz.ixtario.chocofoodapp.core.util.Result

internal class BankCardsFragmentSubscribeToObserversClosure2(
    private val fragment: BankCardsFragment,
) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        fragment.handleDeleteCard(result)
    }
}

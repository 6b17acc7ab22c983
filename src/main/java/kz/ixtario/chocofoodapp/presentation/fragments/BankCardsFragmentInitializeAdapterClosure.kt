/*
 * Forwards each clicked position, unchanged, to the fragment's onDeleteClick on every invocation.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

internal class BankCardsFragmentInitializeAdapterClosure(
    private val fragment: BankCardsFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.onDeleteClick(position)
    }
}

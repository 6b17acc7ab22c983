/*
 * Function of one Int that forwards that value to the fragment's displayHistoryOrderFragment.
 */
package kz.ixtario.chocofoodapp.presentation.history

internal class HistoryFragmentHistoryOrdersAdapterClosure2x1(private val receiver: HistoryFragment) :
    Function1<Int, Unit> {
        override operator fun invoke(p1: Int) = receiver.displayHistoryOrderFragment(p1)
}

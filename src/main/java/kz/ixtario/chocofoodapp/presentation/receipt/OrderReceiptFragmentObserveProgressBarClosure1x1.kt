/*
 * Forwards each Boolean it receives to the fragment's setProgressBar, letting a flow collector
 * show or hide the progress indicator.
 */
package kz.ixtario.chocofoodapp.presentation.receipt

/**
 * Ссылка на [OrderReceiptFragment.setProgressBar] в виде suspend-функции.
 */
internal class OrderReceiptFragmentObserveProgressBarClosure1x1(
    private val receiver: OrderReceiptFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        receiver.setProgressBar(value)
    }
}

/*
 * A no-argument function whose every call runs onTimerFinished on the held fragment.
 */
package kz.ixtario.chocofoodapp.presentation.history

internal class HistoryFragmentActiveOrdersAdapterClosure2x2(private val receiver: HistoryFragment) : Function0<Unit> {
        override fun invoke(): Unit = receiver.onTimerFinished()
}

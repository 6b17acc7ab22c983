/*
 * Suspend action that sends a LeaveReview intent with the rating held in the shared
 * AtomicReference.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent

internal class OrderDetailFragmentSetupListenersClosure3x1(
    private val fragment: OrderDetailFragment,
    private val ratingInt: AtomicReference<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The rating is read when the action runs, not when the action is created; an unset rating
        // is sent as 0.
        fragment.viewModel.intents.send(OrderDetailIIntent.LeaveReview(ratingInt.get() ?: 0))
    }
}

/*
 * Suspend action that logs a repeat-order analytics event for the given order, then sends
 * RepeatOrder to the view model's intents.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent

internal class OrderDetailFragmentSetupListenersClosure10x1x1(
    private val item: OrderDetailResponseItemV2,
    private val fragment: OrderDetailFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsEventsHelper.orderRepeat(item)
        // The analytics event is logged before the intent is sent, so it is recorded even if this
        // suspending send never completes.
        fragment.viewModel.intents.send(OrderDetailIIntent.RepeatOrder)
    }
}

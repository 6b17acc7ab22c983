// Stand-in for the support-chat SDK's tickets screen lambdas (not served): default clicks, a row click, the paging error item.
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.models.Ticket

internal object TicketsScreenTicketsScreenClosure : (String) -> Unit by { /* no-op */ }

internal object TicketsScreenTicketsScreenContentClosure : (String) -> Unit by { /* no-op */ }

internal class TicketsScreenTicketsScreenContentClosure2x1x1x1x1(
    private val onClick: (String) -> Unit,
    private val ticket: Ticket,
) : () -> Unit by { onClick(ticket.id) }

internal class TicketsScreenTicketsScreenContentClosure2x2(private val errorState: ErrorState) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        if (errorState is ErrorState.WithCTA) {
            TextButton(onClick = errorState.onCtaClick) { TicketsScreenTicketsScreenContentClosure2x2x1x1x1(errorState)(this) }
        }
    }
}

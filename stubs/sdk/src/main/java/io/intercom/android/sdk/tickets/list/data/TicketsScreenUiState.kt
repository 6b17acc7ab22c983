// Stand-in for the support-chat SDK's tickets screen state (not served): the screen's label and what it shows.
package io.intercom.android.sdk.tickets.list.data

import androidx.paging.compose.LazyPagingItems
import io.intercom.android.sdk.m5.components.EmptyState
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.models.Ticket

sealed class TicketsScreenUiState(val screenLabel: String) {
    class Initial(screenLabel: String) : TicketsScreenUiState(screenLabel)

    class Loading(screenLabel: String) : TicketsScreenUiState(screenLabel)

    class Content(
        screenLabel: String,
        val lazyPagingTickets: LazyPagingItems<Ticket>,
        val errorState: ErrorState?,
        val isLoadingMore: Boolean,
    ) : TicketsScreenUiState(screenLabel)

    class Empty(screenLabel: String, val emptyState: EmptyState) : TicketsScreenUiState(screenLabel)

    class Error(screenLabel: String, val errorState: ErrorState) : TicketsScreenUiState(screenLabel)
}

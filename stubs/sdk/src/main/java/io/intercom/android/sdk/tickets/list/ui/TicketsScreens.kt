// Stand-in for the support-chat SDK's tickets list parts (not served): a row, and plain empty, error and loading screens.
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.components.EmptyState
import io.intercom.android.sdk.m5.components.ErrorState
import io.intercom.android.sdk.models.Ticket

@Composable
internal fun TicketRow(modifier: Modifier, rowData: Ticket) {
    Text(rowData.id, modifier)
}

@Composable
internal fun TicketsEmptyScreen(emptyState: EmptyState) {
    Text(emptyState.title)
}

@Composable
internal fun TicketsErrorScreen(errorState: ErrorState) {
    Text("Tickets could not be loaded")
}

@Composable
internal fun TicketsLoadingScreen() {
    CircularProgressIndicator()
}

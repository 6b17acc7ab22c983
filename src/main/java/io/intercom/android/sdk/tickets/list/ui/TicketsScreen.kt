/*
 * Renders the tickets list screen as a Scaffold with a top action bar and a body chosen by the
 * subtype of the UI state. The bar's background comes from an explicit override, then from the
 * conversational-messenger setting, then from the theme header, and its text color follows that
 * choice. The Content state goes to TicketsScreenContent, which lays out the paged tickets in a
 * lazy column. The list can end with an error item and a loading-more spinner, and the ticket
 * click callback is passed down to each row's click handler.
 */
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.components.TopActionBar
import io.intercom.android.sdk.m5.isConversationalMessengerEnabled
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState
import io.intercom.android.sdk.ui.common.IntercomDivider
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.generateTextColor

@Composable
fun TicketsScreen(
    uiState: TicketsScreenUiState,
    onBackButtonClick: () -> Unit,
    onTicketClick: (String) -> Unit = TicketsScreenTicketsScreenClosure,
    wasLaunchedFromConversationalMessenger: Boolean = false,
    topBarBackgroundColor: Color? = null,
) {
    // Precedence: a passed color wins; otherwise White when the conversational messenger is
    // enabled; otherwise null, which later falls back to the theme header color.
    val effectiveTopBarColor = topBarBackgroundColor
        ?: if (isConversationalMessengerEnabled()) Color.White else null
    // The content color is derived from the chosen background, so a White bar gets a generated
    // text color; with no chosen color it uses the theme onHeader.
    val effectiveTopBarContentColor = effectiveTopBarColor?.generateTextColor() ?: IntercomTheme.colors.onHeader
    Scaffold(
        modifier = Modifier.testTag("tickets_screen"),
        topBar = {
            TopActionBar(
                title = uiState.screenLabel,
                onNavIconClick = onBackButtonClick,
                navigationIcon = if (wasLaunchedFromConversationalMessenger) {
                    // Launches from the conversational messenger show a chevron-down icon, and all
                    // other launches show the back icon.
                    io.intercom.android.sdk.ui.R.drawable.intercom_ic_chevron_down
                } else {
                    io.intercom.android.sdk.R.drawable.intercom_back
                },
                backgroundColor = effectiveTopBarColor ?: IntercomTheme.colors.header,
                contentColor = effectiveTopBarContentColor
            )
        }
    ) { paddingValues ->
        paddingValues.calculateBottomPadding()
        // Covers all four states; Initial and Loading share the same spinner screen.
        when (uiState) {
            is TicketsScreenUiState.Content -> TicketsScreenContent(
                uiState = uiState,
                onClick = onTicketClick,
            )
            is TicketsScreenUiState.Empty -> TicketsEmptyScreen(emptyState = uiState.emptyState)
            is TicketsScreenUiState.Error -> TicketsErrorScreen(errorState = uiState.errorState)
            is TicketsScreenUiState.Initial, is TicketsScreenUiState.Loading -> TicketsLoadingScreen()
        }
    }
}

@Composable
fun TicketsScreenContent(
    uiState: TicketsScreenUiState.Content,
    onClick: (String) -> Unit = TicketsScreenTicketsScreenContentClosure,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The item count comes from the paged source, and the indexed read below may return null
        // for a slot that isn't loaded yet.
        items(uiState.lazyPagingTickets.itemCount) { index ->
            val ticket = uiState.lazyPagingTickets[index]
            // Null slots render nothing, neither a row nor a divider.
            ticket?.let {
                // The handler is remembered with onClick and the ticket as keys, so it is rebuilt
                // only when either changes.
                val onRowClick = remember(onClick, it) { TicketsScreenTicketsScreenContentClosure2x1x1x1x1(onClick, it) }
                TicketRow(
                    modifier = Modifier.clickable(onClick = onRowClick),
                    rowData = it,
                )
                IntercomDivider(modifier = Modifier.padding(horizontal = 20.dp))
            }
        }
        // The error item is added after all ticket rows, only when the content state carries an
        // error.
        uiState.errorState?.let { errorState ->
            item(content = TicketsScreenTicketsScreenContentClosure2x2(errorState))
        }

        // Spinner row at the very end, aligned to the right edge, shown only while more tickets
        // are loading.
        if (uiState.isLoadingMore) {
            item {
                Box(modifier = Modifier.fillMaxWidth()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterEnd),
                        color = IntercomTheme.colors.textActionPrimary,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}

// Stand-in for the support-chat SDK's file preview parts (not served): plain bars of text buttons and a page showing the file's address.
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewUiState

@Composable
internal fun PreviewTopBar(
    showDeleteAction: Boolean,
    showSendAction: Boolean,
    showDownloadAction: Boolean,
    onBackCLick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSendClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {
    Row {
        TextButton(onClick = onBackCLick) { Text("Back") }
        if (showDeleteAction) TextButton(onClick = onDeleteClick) { Text("Delete") }
        if (showSendAction) TextButton(onClick = onSendClick) { Text("Send") }
        if (showDownloadAction) TextButton(onClick = onDownloadClick) { Text("Download") }
    }
}

@Composable
internal fun PreviewViewPagerItem(file: IntercomPreviewFile, isCurrentPage: Boolean) {
    Text(file.uri.toString())
}

@Composable
internal fun PreviewBottomBar(
    modifier: Modifier,
    pagerState: PreviewUiState,
    scrollAction: (Boolean) -> Unit,
    onSendClick: () -> Unit,
) {
    Row(modifier) {
        TextButton(onClick = { scrollAction(true) }) { Text("Previous") }
        TextButton(onClick = { scrollAction(false) }) { Text("Next") }
        TextButton(onClick = onSendClick) { Text(pagerState.confirmationText ?: "Send") }
    }
}

/*
 * Shows a full-screen, swipeable preview of a list of files, with a top bar for back, delete, send
 * and download, and a bottom bar below the pager. Screen state comes from a PreviewViewModel, and
 * the pager's visible page is fed back into the model, so the model's currentPage decides which
 * file delete and download act on. On Android versions before Q, a download first asks for
 * write-storage permission through an activity-result launcher and saves only if it is granted.
 */
package io.intercom.android.sdk.ui.preview.ui

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The default model's key is a random UUID kept by remember, so recompositions reuse one ViewModel
 * while each new entry of this screen gets its own instance.
 */
@Composable
internal fun PreviewRootScreen(
    modifier: Modifier = Modifier,
    previewArgs: IntercomPreviewArgs,
    model: PreviewViewModel = viewModel(
        key = remember { UUID.randomUUID().toString() },
        factory = PreviewViewModel.factory(previewArgs)
    ),
    onBackCLick: () -> Unit,
    onDeleteClick: (IntercomPreviewFile) -> Unit,
    onSendClick: (List<Uri>) -> Unit,
) {
    val context = LocalContext.current
    val state = model.state.collectAsState().value
    val scope = rememberCoroutineScope()
    // The pager starts on the model's current page, and the page count is read from the latest
    // files list through the lambda.
    val pagerState = rememberPagerState(
        initialPage = state.currentPage,
        pageCount = { state.files.size }
    )

    // Reads state at call time, so it saves whichever file the model last marked as current.
    fun saveFile() {
        model.saveFile(state.files[state.currentPage], context)
    }

    // The callback gets whether the permission was granted: true saves the current file, false
    // shows the denied text as a long toast.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) {
            when (it) {
                true -> {
                    saveFile()
                }

                false -> {
                    Toast.makeText(
                        context,
                        previewArgs.downloadState.permissionDeniedText,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    // The key is a constant, so recomposition never restarts this collector, and every page
    // settled by a swipe is reported to the model.
    LaunchedEffect(key1 = "Page Navigation") {
        snapshotFlow { pagerState.currentPage }.collect { model.updatePage(it) }
    }
    Scaffold(
        modifier = modifier,
        backgroundColor = Color.Black,
        contentColor = Color.White
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(
                    start = padding.calculateStartPadding(LocalLayoutDirection.current),
                    end = padding.calculateEndPadding(LocalLayoutDirection.current)
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PreviewTopBar(
                showDeleteAction = state.showDeleteAction,
                showSendAction = state.showSendAction,
                showDownloadAction = state.showDownloadAction,
                onBackCLick = onBackCLick,
                onDeleteClick = { onDeleteClick(state.files[state.currentPage]) },
                onSendClick = { onSendClick(state.files.map { it.uri }) },
                onDownloadClick = {
                    when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        true -> saveFile()
                        false -> launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) {
                // Only the page whose index equals the model's currentPage is passed true.
                PreviewViewPagerItem(state.files[it], it == state.currentPage)
            }
            // For example, a single file with null or blank confirmation text hides the bottom
            // bar, while two files show it.
            if (state.files.size > 1 || !state.confirmationText.isNullOrBlank())
                PreviewBottomBar(
                    modifier = Modifier,
                    pagerState = state,
                    scrollAction = {
                        scope.launch {
                            // True scrolls back one page and false scrolls forward one; this runs
                            // in the remembered scope because animateScrollToPage suspends.
                            if (it) {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            } else {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    },
                    onSendClick = { onSendClick(state.files.map { it.uri }) }
                )
        }
    }
}

@IntercomPreviews
@Composable
private fun PreviewRootScreenPreview() {
    // Builds the model directly with an empty file list instead of going through the factory.
    PreviewRootScreen(
        previewArgs = IntercomPreviewArgs(emptyList()),
        model = PreviewViewModel(IntercomPreviewArgs(emptyList())),
        onBackCLick = {},
        onDeleteClick = {},
        onSendClick = {}
    )
}

// Stand-in for the support-chat SDK's file preview view model (not served): keeps the files and the page shown; saving is not rebuilt.
package io.intercom.android.sdk.ui.preview.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PreviewViewModel(previewArgs: IntercomPreviewArgs) : ViewModel() {
    private val _state = MutableStateFlow(PreviewUiState(previewArgs.files))
    val state: StateFlow<PreviewUiState> = _state

    fun updatePage(page: Int) {
        _state.value = _state.value.copy(currentPage = page)
    }

    fun saveFile(file: IntercomPreviewFile, context: Context) {}

    companion object {
        fun factory(previewArgs: IntercomPreviewArgs) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PreviewViewModel(previewArgs) as T
        }
    }
}

internal data class PreviewUiState(
    val files: List<IntercomPreviewFile>,
    val currentPage: Int = 0,
    val showDeleteAction: Boolean = false,
    val showSendAction: Boolean = false,
    val showDownloadAction: Boolean = false,
    val confirmationText: String? = null,
)

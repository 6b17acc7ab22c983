// Stand-in for the support-chat SDK's conversation screen helpers (not served): open and close its bottom sheet.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun showBottomSheet(coroutineScope: CoroutineScope, openBottomSheet: MutableState<Boolean>) {
    coroutineScope.launch { openBottomSheet.value = true }
}

internal fun hideBottomSheet(coroutineScope: CoroutineScope, openBottomSheet: MutableState<Boolean>) {
    coroutineScope.launch { openBottomSheet.value = false }
}

internal fun hideKeyboardAndShowBottomSheet(
    keyboardController: SoftwareKeyboardController,
    coroutineScope: CoroutineScope,
    openBottomSheet: MutableState<Boolean>,
    keyboardState: State<KeyboardState>,
) {
    keyboardController.hide()
    showBottomSheet(coroutineScope, openBottomSheet)
}

package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.runtime.Composable

/**
 * A message with a confirm and a cancel button; cancelling dismisses it.
 */
@Composable
internal fun MessageAlertDialog(
    text: String,
    onConfirmButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    confirmBtnText: String,
    cancelBtnText: String,
    brandColor: String? = null,
) = SDKAlertDialog(
    message = text,
    onDismissButtonClick = onDismissRequest,
    dismissButtonText = cancelBtnText,
    onConfirmButtonClick = onConfirmButtonClicked,
    confirmButtonText = confirmBtnText,
    brandColor = brandColor,
)

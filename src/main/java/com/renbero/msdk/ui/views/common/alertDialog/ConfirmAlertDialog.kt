package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.runtime.Composable

/**
 * A message with one button; dismissing it has its own action.
 */
@Composable
internal fun ConfirmAlertDialog(
    message: String,
    primaryButtonClick: () -> Unit,
    dismissButtonClick: () -> Unit,
    primaryButtonTitle: String,
    brandColor: String? = null,
) = SDKAlertDialog(
    message = message,
    onConfirmButtonClick = primaryButtonClick,
    confirmButtonText = primaryButtonTitle,
    onDismissRequest = dismissButtonClick,
    brandColor = brandColor,
)

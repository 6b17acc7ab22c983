/*
 * Wraps the Material AlertDialog in SDK theme colors, always showing a confirm button and showing
 * a dismiss button only when its click handler is given. Button labels use the brand color, while
 * title and message use the theme's neutral color. Back press and outside click close the dialog
 * only when onDismissRequest is non-null, and it defaults to the dismiss-button handler.
 */
package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.customColor

@Composable
internal fun SDKAlertDialog(
    title: String? = null,
    message: String,
    onDismissButtonClick: (() -> Unit)? = null,
    dismissButtonText: String? = null,
    onConfirmButtonClick: () -> Unit,
    confirmButtonText: String,
    onDismissRequest: (() -> Unit)? = onDismissButtonClick,
    brandColor: String? = null,
) {
    // AlertDialog needs a non-null callback, so a null onDismissRequest becomes a no-op here, and
    // the properties below turn off those dismiss paths.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest?.invoke()
        },
        confirmButton = {
            TextButton(onClick = onConfirmButtonClick) {
                Text(confirmButtonText, color = brandColor.customColor())
            }
        },
        dismissButton = {
            if (onDismissButtonClick != null) {
                TextButton(onClick = onDismissButtonClick) {
                    // A null dismissButtonText still shows the button, with an empty label.
                    Text(dismissButtonText ?: "", color = brandColor.customColor())
                }
            }
        },
        title = title?.let { { Text(it, color = SDKTheme.colors.neutral) } },
        text = { Text(message, color = SDKTheme.colors.neutral) },
        backgroundColor = SDKTheme.colors.background,
        // The dialog can only be dismissed by back press or outside click when a dismiss handler exists
        properties = DialogProperties(
            dismissOnBackPress = onDismissRequest != null,
            dismissOnClickOutside = onDismissRequest != null
        ),
    )
}

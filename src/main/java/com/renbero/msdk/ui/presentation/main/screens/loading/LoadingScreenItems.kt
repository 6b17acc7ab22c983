/*
 * Provides the parts of the loading screen: the shared Loading spinner and a text button, styled
 * in the theme's primary color, that calls onCancel.
 */
package com.renbero.msdk.ui.presentation.main.screens.loading

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.loading.Loading

/**
 * The spinner of the loading screen.
 */
@Composable
internal fun loadingSpinner() = Loading()

/**
 * The only way off the loading screen: cancels the payment form.
 */
@Composable
internal fun loadingCancelButton(inPreview: Boolean, onCancel: () -> Unit) {
    // The test tag lets UI tests find the button.
    TextButton(onClick = onCancel, modifier = Modifier.testTag("LOADING_CANCEL_BUTTON")) {
        // In a preview, a fixed label replaces the getStringOverride lookup.
        Text(
            text = if (inPreview) "Cancel" else getStringOverride("button_cancel"),
            style = SDKTheme.typography.s16Normal.copy(color = SDKTheme.colors.primary)
        )
    }
}

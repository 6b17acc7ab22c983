/*
 * Top bar row, vertically centred: an optional back button, the title filling the middle, and an
 * optional close button.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * Title row of a screen: back arrow when [onBackPressed] is given and [showBackButton] is set,
 * the title, and a close cross when [onClose] is given.
 */
@Composable
fun SDKTopBar(
    modifier: Modifier = Modifier,
    text: String? = null,
    showBackButton: Boolean = true,
    onClose: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The back arrow needs both the flag and a handler.
        if (showBackButton && onBackPressed != null) {
            IconButton(onClick = onBackPressed, modifier = Modifier.testTag("BACK_BUTTON")) {
                // The icons carry no content description; tests find them through the tags.
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = SDKTheme.colors.neutral)
            }
        }
        // weight(1f) keeps the close button at the right end even with an empty title; titles past
        // two lines are cut off.
        Text(
            text = text.orEmpty(),
            style = SDKTheme.typography.s16Normal,
            modifier = Modifier.weight(1f),
            maxLines = 2,
        )
        if (onClose != null) {
            IconButton(onClick = onClose, modifier = Modifier.testTag("CLOSE_BUTTON")) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = SDKTheme.colors.neutral)
            }
        }
    }
}

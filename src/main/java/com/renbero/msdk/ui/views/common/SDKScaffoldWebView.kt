/*
 * Shows a bottom panel under a transparent tap area. Tapping the area above the panel calls
 * onClose. The panel is sized to 90% of the screen height, has rounded top corners, and stacks a
 * top bar, a one-dp divider and the caller's content. The same onClose serves the tap area and,
 * when showCancelButton is true, the top bar's cancel action.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun SDKScaffoldWebView(
    modifier: Modifier = Modifier,
    title: String? = null,
    notScrollableContent: @Composable (ColumnScope.() -> Unit),
    showCancelButton: Boolean = true,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // clicking free space calls onClose
        val interactionSource = remember { MutableInteractionSource() }
        // Weighted children are measured after the fixed-height panel, so on an 800dp screen the
        // panel takes 720dp and this area fills the remaining 80dp; no ripple is drawn, and the
        // area is hidden from accessibility.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClose
                )
                .semantics { invisibleToUser() }
                .testTag("FREE_SPACE_CLOSE_PAYMENT_BUTTON")
        )

        Column(
            Modifier
                .background(
                    SDKTheme.colors.background,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .height(LocalConfiguration.current.screenHeightDp.dp * 0.90f) // take 90% of height
                .fillMaxWidth()
        ) {
            SDKTopBar(
                Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp, bottom = 15.dp),
                title,
                false,
                if (showCancelButton) onClose else null
            )

            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SDKTheme.colors.inputField)
            )

            Column(
                modifier = modifier.fillMaxWidth(),
            ) {
                notScrollableContent()
            }
        }
    }
}

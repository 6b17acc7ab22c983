package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button that leaves a result screen.
 */
@Composable
fun ResultButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) =
    SDKButton(modifier = modifier, label = text, isEnabled = true, onClick = onClick)

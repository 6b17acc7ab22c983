package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * "Pay 155.85 KZT".
 */
@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    payLabel: String,
    amount: String,
    currency: String,
    onClick: () -> Unit,
) = SDKButton(
    modifier = modifier.testTag("PAY_BUTTON"),
    label = "$payLabel $amount $currency",
    isEnabled = isEnabled,
    onClick = onClick
)

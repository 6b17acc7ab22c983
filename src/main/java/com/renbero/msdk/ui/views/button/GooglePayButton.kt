/*
 * Draws a full-width button that shows the Google Pay logo, tinted with the theme's primary text
 * color on its neutral color, and passes the enabled state and clicks to CustomButton.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.theme.LocalDimensions
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.CustomButton

/**
 * Holds no state of its own, so the caller decides when it is enabled and what a click does.
 */
@Composable
fun GooglePayButton(
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // Height is read from LocalDimensions, so it follows the current theme's dimensions.
    CustomButton(modifier = Modifier
        .height(LocalDimensions.current.googlePayButtonHeight)
        .fillMaxWidth()
        .testTag("GOOGLE_PAY_BUTTON"),
        content = {
            Image(
                painter = painterResource(id = R.drawable.logo_google_pay),
                contentDescription = "Pay with Google",
                colorFilter = ColorFilter.tint(SDKTheme.colors.textPrimary)
            )
        },
        isEnabled = isEnabled,
        color = SDKTheme.colors.neutral,
        onClick = onClick
    )
}

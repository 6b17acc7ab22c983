/*
 * Holds one composable row content that draws the Google Pay logo, taking the painter from the SDK
 * theme's image set and the accessibility description from string resources.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * As an object, it creates the lambda once and shares that one instance with all its users.
 */
internal object `ComposableSingletons$GooglePayButtonKt` {
    // Google Pay logo shown as the content of the custom button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = SDKTheme.images.googlePayLogo),
            contentDescription = stringResource(id = R.string.icon_google_pay_content_description),
            modifier = Modifier
        )
    }

}

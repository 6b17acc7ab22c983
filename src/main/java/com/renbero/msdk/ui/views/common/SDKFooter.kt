/*
 * Footer row centred across the width, with "Powered by " text and, optionally, the library's
 * main_logo drawable at 16dp height.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme
import kz.lanralia.msdk.ui.R

/**
 * "Powered by" line with the provider's logo (when [isShowLogo]), the logo in the theme's grey
 * unless [isColored]. Screen readers skip it.
 */
@Composable
fun SDKFooter(isColored: Boolean = true, isShowLogo: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(properties = SDKFooterSDKFooterClosure2x3x1),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space separates the text from the logo. The text is grey whatever isColored
        // is.
        Text(text = "Powered by ", style = SDKTheme.typography.s12Light.copy(color = SDKTheme.colors.grey))
        if (isShowLogo) {
            // A null contentDescription gives the logo no accessibility label. The grey tint
            // replaces the logo's colours only when isColored is false; a null filter keeps them.
            Image(
                painter = painterResource(R.drawable.main_logo),
                contentDescription = null,
                modifier = Modifier.height(16.dp),
                colorFilter = if (isColored) null else ColorFilter.tint(SDKTheme.colors.grey)
            )
        }
    }
}

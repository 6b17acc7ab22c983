// Stand-in for the support-chat SDK's theme (not served): fixed colours and one text style; the content is shown as it is.
package io.intercom.android.sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Composable
fun IntercomTheme(content: @Composable () -> Unit) {
    content()
}

object IntercomTheme {
    val colors = IntercomColors()
    val typography = IntercomTypography()
}

class IntercomColors(
    val header: Color = Color(0xFF1F1F1F),
    val onHeader: Color = Color.White,
    val textActionPrimary: Color = Color(0xFF0057FF),
    val actionContrastWhite: Color = Color(0xFF3D3D3D),
)

class IntercomTypography(val type04: TextStyle = TextStyle(fontSize = 16.sp))

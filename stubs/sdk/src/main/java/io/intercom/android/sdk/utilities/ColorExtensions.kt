// Stand-in for the support-chat SDK's colour helper (not served): black or white text, whichever reads on the colour.
package io.intercom.android.sdk.utilities

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

fun Color.generateTextColor(): Color = if (luminance() > 0.5f) Color.Black else Color.White

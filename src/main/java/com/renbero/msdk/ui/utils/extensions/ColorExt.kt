/*
 * Turns an optional colour string from the host into a Compose Color inside a composition, falling
 * back to the SDKTheme primary colour.
 */
package com.renbero.msdk.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * The host's brand colour ("#RRGGBB" or "#AARRGGBB"); the theme's primary colour when it is
 * missing or unreadable.
 */
@Composable
fun String?.customColor(): Color =
    this?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: SDKTheme.colors.primary

/**
 * The extension also compiles to a static method taking one String, so the JVM name keeps the two
 * apart.
 */
@Composable
@JvmName("customColorOf")
fun customColor(color: String?): Color = color.customColor()

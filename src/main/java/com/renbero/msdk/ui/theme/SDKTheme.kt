/*
 * Defines the SDK's colour, type, shape, image and dimension sets and exposes them through static
 * composition locals. The `SDKTheme` object reads those locals, and the `SDKTheme` composable
 * installs them. The composable picks the dark or light palette from the system setting unless
 * told otherwise. It provides that palette and typography derived from it, and wraps content in a
 * `MaterialTheme` seeded with the palette's primary and background. Shapes, images and dimensions
 * are never provided by the composable, so readers always get the defaults.
 */
package com.renbero.msdk.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbero.msdk.ui.R

/**
 * The full palette for one mode, read through `SDKTheme.colors`.
 */
class SDKColors(
    val isDarkTheme: Boolean,
    val primary: Color,
    val accent: Color,
    val background: Color,
    val container: Color,
    val containerRed: Color,
    val inputField: Color,
    val highlight: Color,
    val neutral: Color,
    val textPrimary: Color,
    val grey: Color,
    val grey_0d7: Color,
    val mediumGrey: Color,
    val red: Color,
)

/**
 * Text styles named by size and weight, for example `s16Normal` is 16 sp with normal weight.
 */
class SDKTypography(
    val s12Light: TextStyle,
    val s14Light: TextStyle,
    val s14Normal: TextStyle,
    val s16Normal: TextStyle,
    val s24Bold: TextStyle,
)

/**
 * Corner shapes with 6 and 12 dp radii by default.
 */
class SDKShapes(
    val radius6: Shape = RoundedCornerShape(6.dp),
    val radius12: Shape = RoundedCornerShape(12.dp),
)

class SDKImages(
    @DrawableRes val defaultCardLogo: Int,
    @DrawableRes val cardScanningLogo: Int,
    @DrawableRes val googlePayLogo: Int,
    @DrawableRes val googlePayMethodResId: Int,
)

/**
 * Fixed heights for the regular and Google Pay buttons.
 */
class Dimensions(
    val buttonHeight: Dp = 50.dp,
    val googlePayButtonHeight: Dp = 48.dp,
)

/**
 * Used when the system is in light mode, and as the fallback when no theme is provided.
 */
private val lightSDKColors = SDKColors(
    isDarkTheme = false,
    primary = Color(0xFF1C78C6),
    accent = Color(0xFFEAF3FB),
    background = Color(0xFFFFFFFF),
    container = Color(0xFFF2F2F2),
    containerRed = Color(0xFFFDECEC),
    inputField = Color(0xFFF8F8F8),
    highlight = Color(0xFFDDDDDD),
    neutral = Color(0xFF1A1A1A),
    textPrimary = Color(0xFF1A1A1A),
    grey = Color(0xFF8A8A8A),
    grey_0d7 = Color(0xB38A8A8A),
    mediumGrey = Color(0xFFBDBDBD),
    red = Color(0xFFE53935),
)

/**
 * Used when `isDarkTheme` is true.
 */
private val darkSDKColors = SDKColors(
    isDarkTheme = true,
    primary = Color(0xFF4A9BE0),
    accent = Color(0xFF22313F),
    background = Color(0xFF121212),
    container = Color(0xFF1E1E1E),
    containerRed = Color(0xFF3A1F1F),
    inputField = Color(0xFF262626),
    highlight = Color(0xFF3A3A3A),
    neutral = Color(0xFFF2F2F2),
    textPrimary = Color(0xFFF2F2F2),
    grey = Color(0xFF9E9E9E),
    grey_0d7 = Color(0xB39E9E9E),
    mediumGrey = Color(0xFF616161),
    red = Color(0xFFEF5350),
)

/**
 * Every style takes its colour from `neutral`, so text switches with the palette. A new
 * `SDKTypography` is built on each call.
 */
private fun sdkTypography(colors: SDKColors) = SDKTypography(
    s12Light = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Light, color = colors.neutral),
    s14Light = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, color = colors.neutral),
    s14Normal = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colors.neutral),
    s16Normal = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = colors.neutral),
    s24Bold = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = colors.neutral),
)

// Framework drawables stand where the SDK has no art of its own.
private val sdkImages = SDKImages(
    defaultCardLogo = android.R.drawable.ic_menu_agenda,
    cardScanningLogo = android.R.drawable.ic_menu_camera,
    googlePayLogo = R.drawable.logo_google_pay,
    googlePayMethodResId = R.drawable.logo_google_pay,
)

/**
 * Static locals carry light defaults, so reading `SDKTheme` outside the `SDKTheme` composable
 * still gets light colours and typography instead of failing.
 */
private val localColors = staticCompositionLocalOf { lightSDKColors }
private val localTypography = staticCompositionLocalOf { sdkTypography(lightSDKColors) }
private val localShapes = staticCompositionLocalOf { SDKShapes() }
private val localImages = staticCompositionLocalOf { sdkImages }

/**
 * Public, so callers outside this file can read or override the dimensions.
 */
val localDimensions = staticCompositionLocalOf { Dimensions() }
val LocalDimensions @JvmName("getLocalDimensionsAlias") get() = localDimensions

/**
 * Colours, text styles, shapes and images of the payment screens; dark when the system is.
 */
object SDKTheme {
    val colors: SDKColors
        @Composable @ReadOnlyComposable get() = localColors.current
    val typography: SDKTypography
        @Composable @ReadOnlyComposable get() = localTypography.current
    val shapes: SDKShapes
        @Composable @ReadOnlyComposable get() = localShapes.current
    val images: SDKImages
        @Composable @ReadOnlyComposable get() = localImages.current
}

@Composable
fun SDKTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Choosing the palette is the only place `isDarkTheme` matters; every derived value follows
    // from it.
    val colors = if (isDarkTheme) darkSDKColors else lightSDKColors
    // Only colours and typography are overridden here; shapes and images fall back to their local
    // defaults.
    CompositionLocalProvider(
        localColors provides colors,
        localTypography provides sdkTypography(colors),
    ) {
        // Material components get only the primary and background colours from the palette. Their
        // other slots keep the Material defaults for the chosen mode.
        MaterialTheme(
            colors = if (isDarkTheme) darkColors(primary = colors.primary, background = colors.background)
            else lightColors(primary = colors.primary, background = colors.background),
            content = content
        )
    }
}

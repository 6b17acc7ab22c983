/*
 * Checkbox colours for the form, tied to the host's brand colour from the local payment options.
 */
package com.renbero.msdk.ui.views.common.checkbox

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.customColor

/**
 * colors() reads composition locals, so it only works inside a composition. An unset or unreadable
 * brand colour falls back to the theme primary, and the checkmark uses the background colour to
 * stand out on the fill.
 */
object SDKCheckboxDefaults {
    /**
     * Checked in the brand colour, unchecked in the theme's grey.
     */
    @Composable
    fun colors(): CheckboxColors = CheckboxDefaults.colors(
        checkedColor = localPaymentOptions.current.brandColor.customColor(),
        uncheckedColor = SDKTheme.colors.grey,
        checkmarkColor = SDKTheme.colors.background,
    )
}

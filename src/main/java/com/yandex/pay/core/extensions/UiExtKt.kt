package com.yandex.pay.core.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.utils.LanguageCode
import java.util.Locale

internal typealias UiMode = Int

/**
 * Gets the Ui mode.
 * @return the Ui mode.
 */
internal fun Context.getNightModeFlags(): UiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

/**
 * Masks uiMode down to the night bits only, so it can be compared with UI_MODE_NIGHT_YES or
 * NIGHT_NO.
 */
internal fun Resources.getNightModeFlags(): UiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

/**
 * Whether the current ui mode is the dark mode.
 * @return `true` if the current ui mode is the dark mode.
 */
internal fun Resources.isDarkMode(): Boolean = getNightModeFlags() == Configuration.UI_MODE_NIGHT_YES

/**
 * Whether the current ui mode is the dark mode.
 * @return `true` if the current ui mode is the dark mode.
 */
internal fun ResourceProvider.isDarkMode(): Boolean = uiMode == Configuration.UI_MODE_NIGHT_YES

/**
 * Gets the drawable via [ResourcesCompat].
 * @return the optionally theme-aware [Drawable], or `null` if not found.
 */
internal fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resId, theme)

/**
 * Gets the drawable via [ResourcesCompat].
 * @return the optionally theme-aware [Drawable], or `null` if not found.
 */
internal fun View.getCompatDrawable(@DrawableRes resId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resId, context.theme)

/**
 * Uses system display density, not a Context, so app-level density overrides are ignored. Example:
 * 300 px at density 2.0 gives 150.0.
 */
public fun Number.getToDp(): Float = (this.toFloat() / Resources.getSystem().displayMetrics.density)

internal fun Context.getStringWithLocale(languageCode: LanguageCode, @StringRes stringRes: Int): String {
    // Copies the configuration so the context's own locale is left unchanged.
    val configurationNew = Configuration(resources.configuration)
    configurationNew.setLocale(Locale(languageCode.code))
    // Only this lookup uses the given language, not the rest of the app.
    return createConfigurationContext(configurationNew).getString(stringRes)
}

/*
 * Context helpers that open this app's system settings page and find resource ids by name at
 * runtime. getIdentifier returns 0 when nothing matches, and each lookup falls back from the more
 * specific name to the plain one.
 */
package com.renbero.msdk.ui.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType

/**
 * Opens the system settings page of this app.
 */
fun Context.navigateToAppSettings() {
    // NEW_TASK lets this start from a Context that is not an Activity.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Id of the string resource named [name] (with "_[language]" first when such a one exists), or 0.
 */
fun Context.stringResourceIdFromStringName(name: String, language: String? = null): Int {
    // With name "title_pay" and language "en", "title_pay_en" is tried first, then "title_pay".
    val localized = language?.let { resources.getIdentifier("${name}_$it", "string", packageName) } ?: 0
    return if (localized != 0) localized else resources.getIdentifier(name, "string", packageName)
}

/**
 * Id of the logo drawable of a method (for cards, of a card type), e.g. "card_visa_logo" or
 * "card_visa_logo_dark"; 0 when the app has none.
 */
fun Context.paymentMethodLogoId(type: PaymentMethodType, name: String, isDarkTheme: Boolean): Int {
    // Enum name and card name are lowercased, so CARD and "VISA" give "card_visa_logo".
    val base = "${type.name.lowercase()}_${name.lowercase()}_logo"
    // The dark variant is looked up only in dark theme, and the plain name is used when it is
    // missing.
    val dark = if (isDarkTheme) resources.getIdentifier("${base}_dark", "drawable", packageName) else 0
    return if (dark != 0) dark else resources.getIdentifier(base, "drawable", packageName)
}

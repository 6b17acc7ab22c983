/*
 * Expiry input on CustomTextField that keeps four raw digits, MMYY. MaskVisualTransformation draws
 * the slash, so both incoming values have their slash removed first.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.ui.utils.MaskVisualTransformation
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.CustomTextField
import java.util.Calendar

/**
 * Expiry as MM/YY (four digits typed, the slash is drawn); correct when the month is 1..12 and
 * the card has not expired. A scanned expiry replaces the text.
 */
@Composable
internal fun ExpiryField(
    modifier: Modifier = Modifier,
    initialValue: String? = null,
    onExpiryInputFromCamera: String? = null,
    isDisabled: Boolean = false,
    nPAnTestTag: String? = null,
    onExpiryInputPublic: (value: String, isCorrect: Boolean) -> Unit,
) {
    // A scanned "12/27" goes in as pastedValue "1227", replacing the typed text.
    CustomTextField(
        modifier = modifier,
        pastedValue = onExpiryInputFromCamera?.replace("/", ""),
        initialValue = initialValue?.replace("/", ""),
        onValueChanged = { value, isCorrect -> onExpiryInputPublic(value, isCorrect && isExpiryValid(value)) },
        onRequestValidatorMessage = { if (isExpiryValid(it)) null else getStringOverride("message_about_expiry") },
        onFilterValueBefore = { value -> value.filter { it.isDigit() } },
        visualTransformation = MaskVisualTransformation("##/##"),
        keyboardType = KeyboardType.Number,
        label = getStringOverride("title_expiry"),
        isDisabled = isDisabled,
        isRequired = true,
        maxLength = 4,
        testTag = nPAnTestTag
    )
}

/**
 * Checks against the device clock; a card is valid through its expiry month.
 */
private fun isExpiryValid(value: String): Boolean {
    val expiry = SdkExpiry(value)
    // Checking the length keeps partial input such as "12" from ever passing.
    if (value.length != 4 || !expiry.isValid) return false
    val now = Calendar.getInstance()
    // The two-digit year is read as 20YY, so "27" is 2027.
    val year = 2000 + (expiry.year ?: 0)
    val month = expiry.month ?: 0
    val currentYear = now.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, hence the +1. If now is the current year's month 6, that
    // year's month 6 passes and month 5 fails.
    return year > currentYear || (year == currentYear && month >= now.get(Calendar.MONTH) + 1)
}

/*
 * CVV input built on CustomTextField. The card type sets the length, non-digits are removed before
 * the value is kept, and the text is drawn masked.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.CustomTextField

/**
 * CVV/CVC: digits only, four for Amex and three otherwise; correct only at full length.
 */
@Composable
internal fun CvvField(
    cvvState: String,
    modifier: Modifier = Modifier,
    cardType: String? = null,
    isDisabled: Boolean = false,
    nPAnTestTag: String? = null,
    onCvvInputPublic: (value: String, isCorrect: Boolean) -> Unit,
) {
    // Only the exact string "amex" gives 4; null or any other type gives 3.
    val length = if (cardType == "amex") 4 else 3
    // The validity passed up needs both the text field's own verdict and the exact length: "123"
    // on Amex reports false. maxLength stops input past the length, and the message shows whenever
    // the length differs.
    CustomTextField(
        modifier = modifier,
        initialValue = cvvState,
        onValueChanged = { value, isCorrect -> onCvvInputPublic(value, isCorrect && value.length == length) },
        onRequestValidatorMessage = { if (it.length == length) null else getStringOverride("message_about_cvv") },
        onFilterValueBefore = { value -> value.filter { it.isDigit() } },
        visualTransformation = PasswordVisualTransformation(),
        keyboardType = KeyboardType.NumberPassword,
        label = getStringOverride("title_cvv"),
        isDisabled = isDisabled,
        isRequired = true,
        maxLength = length,
        testTag = nPAnTestTag
    )
}

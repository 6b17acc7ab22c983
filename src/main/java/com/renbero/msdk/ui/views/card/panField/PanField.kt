/*
 * Renders a card number input row: the font shrinks until the initial value fits the row width,
 * typed input is cut to digits up to the length of the detected card type, and the number is shown
 * grouped by that type. The visual transformation looks up the card type on each pass and stores
 * it in cardState. That state then sets the maximum length, the trailing code label and the digit
 * cap on later edits. A scanning button sits beside the field unless the payment options hide it.
 */
package com.renbero.msdk.ui.views.card.panField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard
import com.renbero.msdk.core.validators.custom.PanValidator
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.utils.card.formatAmex
import com.renbero.msdk.ui.utils.card.formatDinnersClub
import com.renbero.msdk.ui.utils.card.formatOtherCardNumbers
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.card.CardScanningItem
import com.renbero.msdk.ui.views.common.CustomTextField

@Composable
internal fun PanField(
    modifier: Modifier = Modifier,
    initialValue: String,
    scanningPan: String? = null,
    paymentMethod: PaymentMethod,
    onScanningResult: (CardScanningActivityContract.Result?) -> Unit,
    onPaymentMethodCardTypeChange: ((String?) -> Unit)? = null,
    testTag: String? = null,
    onValueChanged: (String, Boolean) -> Unit
) {
    // Card type found by the latest visual transformation pass; it starts null, so the length
    // limit falls back to 19 until a type is detected.
    val cardState: MutableState<PaymentMethodCard?> = remember { mutableStateOf(null) }
    val options = localPaymentOptions.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            val paddingMall = 16.dp
            val additionalSize = 48.dp
            // Width left for text after 16dp padding on each side and room for the trailing area,
            // e.g. 300dp available gives 300 - 32 - 48 = 220dp.
            val maxTextWidth = maxWidth - paddingMall * 2 - additionalSize

            var fontSize = 16.sp
            // Measures initialValue as a paragraph at the current fontSize, reading density and
            // font resolver from composition locals, so each call reflects the latest shrink step.
            val calculateIntrinsics = @Composable {
                ParagraphIntrinsics(
                    text = initialValue,
                    style = TextStyle(fontSize = fontSize),
                    density = LocalDensity.current,
                    fontFamilyResolver = LocalFontFamilyResolver.current
                )
            }
            var intrinsics = calculateIntrinsics()

            val density = LocalDensity.current

            // Shrink the font until the initial value fits into the available width
            with(density) {
                // The positive-width guard stops the loop from shrinking without end when the
                // constraints leave no room. Each pass scales the size by 0.9, e.g. 16sp, then
                // 14.4sp, then 12.96sp, until the measured width fits.
                while (maxTextWidth > 0.dp && intrinsics.maxIntrinsicWidth > maxTextWidth.toPx()) {
                    fontSize *= 0.9
                    intrinsics = calculateIntrinsics()
                }
            }

            val fontStyle = TextStyle(
                fontSize = fontSize
            )

            // onFilterValueBefore keeps only digits and cuts them to the max length of the type
            // matched for those digits, then the last detected type, then 19. For example,
            // "4111-1111" becomes "41111111". Validity passed to onValueChanged is true only when
            // PanValidator and the field's own check both accept the value.
            CustomTextField(
                modifier = modifier,
                pastedValue = scanningPan,
                initialValue = initialValue,
                textStyle = fontStyle,
                isRequired = true,
                onValueChanged = { value, isFieldValid ->
                    onValueChanged(value, PanValidator().isValid(value) and isFieldValid)
                },
                onFilterValueBefore = { value ->
                    val digits = value.filter { it.isDigit() }
                    val maxLength = (paymentMethod.cardTypesManager?.search(digits) ?: cardState.value)
                        ?.maxLength ?: 19
                    digits.take(maxLength)
                },
                keyboardType = KeyboardType.Number,
                visualTransformation = object : VisualTransformation {
                    // Spaces are stripped before the lookup so that already grouped text still
                    // matches. Empty input skips the manager and resets the type to null, which is
                    // also reported to onPaymentMethodCardTypeChange. "diners_club" and "amex" get
                    // their own grouping; any other code, or null, uses the generic format.
                    override fun filter(number: AnnotatedString): TransformedText {
                        val input = number.text.replace(" ", "")
                        val cardTypesManager = if (input.isNotEmpty()) paymentMethod.cardTypesManager else null
                        cardState.value = cardTypesManager?.search(input)
                        onPaymentMethodCardTypeChange?.invoke(cardState.value?.code)
                        return when (cardState.value?.code) {
                            "diners_club" -> formatDinnersClub(number)
                            "amex" -> formatAmex(number)
                            else -> formatOtherCardNumbers(number)
                        }
                    }
                },
                label = "title_card_number".getStringOverride(),
                trailingIcon = {
                    val card = cardState.value
                    if (initialValue.isNotEmpty() && card != null) {
                        // Shown only when there is an initial value and a detected type; a null
                        // code shows as empty text.
                        Text(text = card.code.orEmpty())
                    }
                },
                maxLength = cardState.value?.maxLength ?: 19,
                testTag = testTag
            )
        }
        // The flag comes from the payment options supplied through composition, so the scanning
        // button can be switched off without changing this function.
        if (!options.hideScanningCards) {
            Spacer(
                modifier = Modifier.size(10.dp)
            )

            // Square button sized to the text field's minimum height to line up with a single-line
            // field; its results go straight to onScanningResult.
            CardScanningItem(
                modifier = Modifier
                    .width(TextFieldDefaults.MinHeight)
                    .height(TextFieldDefaults.MinHeight)
                    .semantics { disabled() }
                    .testTag("CARD_SCANNING_BUTTON"),
                onScanningResult = onScanningResult
            )
        }
    }
}

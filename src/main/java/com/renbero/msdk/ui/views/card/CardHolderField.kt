/*
 * Wraps CustomTextField as a required cardholder-name input. Typed text is filtered and
 * upper-cased, then CardHolderNameValidator decides both the flag reported to the caller and
 * whether an error message is shown.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import com.renbero.msdk.core.validators.custom.CardHolderNameValidator
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.CustomTextField

/**
 * A scanned holder name appears only as the placeholder and is not used as the initial value.
 */
@Composable
internal fun CardHolderField(
    modifier: Modifier,
    initialValue: String? = null,
    scanningCardHolder: String? = null,
    isDisabled: Boolean = false,
    testTag: String? = null,
    onValueChanged: (value: String, isCorrect: Boolean) -> Unit
) {
    // The reported flag is true only when the text field's own check and the validator both pass.
    // The input filter turns "jo4n d'arc" into "JON D'ARC" before either check sees it.
    CustomTextField(
        modifier = modifier,
        placeholder = scanningCardHolder,
        initialValue = initialValue,
        onValueChanged = { value, isCorrect ->
            val isValid = isCorrect && CardHolderNameValidator().isValid(value)
            onValueChanged(value, isValid)
        },
        onRequestValidatorMessage = {
            if (CardHolderNameValidator().isValid(it)) return@CustomTextField null
            else return@CustomTextField getStringOverride("message_card_holder")
        },
        onFilterValueBefore = { filter ->
            // Allow letters, spaces, dots, apostrophes, and hyphens
            filter.filter { it.isLetter() || it == ' ' || it == '.' || it == '-' || it == '\'' }.uppercase()
        },
        visualTransformation = VisualTransformation.None,
        label = getStringOverride("title_holder_name"),
        isDisabled = isDisabled,
        isRequired = true,
        testTag = testTag
    )
}

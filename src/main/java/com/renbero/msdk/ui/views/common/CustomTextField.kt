/*
 * Defines a themed single-field text input for the SDK that keeps its own text, focus and error
 * state in remembered Compose state rather than taking a value from the caller. Every edit,
 * whether typed or pasted, passes through one shared handler that truncates, filters, stores the
 * text and reports it with a required-field validity flag. The error message is recomputed when
 * the field loses focus and right after a paste, and it is cleared when focus returns. Background,
 * border and label colours are chosen from the error, focus, disabled and theme state on each
 * recomposition.
 */
package com.renbero.msdk.ui.views.common

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride

/**
 * The caller never passes the current text back in, so the field can only be changed from outside
 * through pastedValue. The validity flag given to onValueChanged only checks the required rule;
 * onRequestValidatorMessage affects the displayed message alone.
 */
@Composable
internal fun CustomTextField(
    modifier: Modifier = Modifier,
    pastedValue: String? = null,
    initialValue: String? = null,
    textStyle: TextStyle? = null,
    singleLine: Boolean = false,
    onValueChanged: ((String, Boolean) -> Unit)?,
    onRequestValidatorMessage: ((String) -> String?)? = null,
    onFilterValueBefore: ((String) -> String)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    nextFocus: FocusRequester? = null,
    label: String,
    placeholder: String? = null,
    isDisabled: Boolean = false,
    isEditable: Boolean = true,
    isRequired: Boolean = false,
    showRedStarForRequiredFields: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    maxLength: Int? = null,
    contentDescriptionValue: String? = null,
    testTag: String? = null,
) {
    // The remember call has no key, so initialValue is read only on first composition and later
    // changes to it are ignored.
    val value = remember { mutableStateOf(initialValue ?: "") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isFocused = remember { mutableStateOf(false) }

    // Only the Next action is handled; with ImeAction.Done no keyboard action callback is set
    // here.
    val keyboardActions = KeyboardActions(onNext = { nextFocus?.requestFocus() })

    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = if (nextFocus != null) ImeAction.Next else ImeAction.Done
    )

    val requiredFieldContentDescriptionMsg = stringResource(R.string.required_field_content_description)

    // The handler is rebuilt when any of these keys changes, so a caller passing a new lambda each
    // recomposition gets a new handler each time.
    val onValueChangeUpdated = remember(maxLength, onFilterValueBefore, onValueChanged, isRequired) {
        { newValue: String ->
            var filteredValue = newValue
            // Truncation runs before the filter, so the filter sees at most maxLength characters
            // and its output is stored unchanged. Example: with maxLength 4, "123456" becomes
            // "1234" before filtering.
            if (maxLength != null && filteredValue.length > maxLength) {
                filteredValue = filteredValue.substring(0, maxLength)
            }
            filteredValue = onFilterValueBefore?.invoke(filteredValue) ?: filteredValue
            value.value = filteredValue
            // With isRequired false every value, including an empty one, is reported as valid.
            val isValid = if (isRequired) value.value.isNotEmpty() else true
            onValueChanged?.invoke(filteredValue, isValid)
        }
    }

    if (pastedValue != null) {
        // Keyed on the pasted string, so pasting the same text twice in a row does not run this
        // again.
        LaunchedEffect(pastedValue) {
            value.value = pastedValue
            // The pasted text goes through the same truncation and filter as typed input, so the
            // value set just above is replaced by the filtered one. The message below is
            // computed from that filtered value.
            onValueChangeUpdated(pastedValue)
            // Unlike typing, a paste shows its error at once instead of waiting for the field to
            // lose focus.
            errorMessage.value = when {
                value.value.isEmpty() && isRequired -> getStringOverride("message_required_field")
                value.value.isEmpty() -> null
                else -> onRequestValidatorMessage?.invoke(value.value)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val colors = TextFieldDefaults.textFieldColors(
            textColor = SDKTheme.colors.neutral,
            disabledTextColor = if (!SDKTheme.colors.isDarkTheme) SDKTheme.colors.mediumGrey else SDKTheme.colors.grey,
            backgroundColor = Color.Transparent,
            cursorColor = SDKTheme.colors.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            disabledLabelColor = SDKTheme.colors.mediumGrey
        )

        val isDarkTheme = SDKTheme.colors.isDarkTheme

        // Branch order sets priority: an error background wins over focus, and focus wins over the
        // disabled look.
        val defaultBackgroundColor =  when {
            errorMessage.value !=null -> SDKTheme.colors.containerRed
            isFocused.value -> SDKTheme.colors.accent
            isDisabled && !isDarkTheme -> SDKTheme.colors.background
            isDisabled && isDarkTheme -> SDKTheme.colors.container
            else -> SDKTheme.colors.inputField
        }

        val defaultBorderColor = when{
            errorMessage.value != null -> SDKTheme.colors.red
            isFocused.value -> SDKTheme.colors.primary
            isDisabled -> SDKTheme.colors.inputField
            !isDarkTheme -> SDKTheme.colors.container
            else -> SDKTheme.colors.inputField
        }

        // Because the light-theme branch above it always picks grey, the red label applies only in
        // dark theme, to an unfocused enabled field with text and an error.
        val labelColor = when{
            isFocused.value && !isDarkTheme -> SDKTheme.colors.primary
            isFocused.value && isDarkTheme -> SDKTheme.colors.neutral
            isDisabled && !isDarkTheme -> SDKTheme.colors.mediumGrey
            isDisabled && isDarkTheme -> SDKTheme.colors.grey
            !isDarkTheme -> SDKTheme.colors.grey
            errorMessage.value != null && !isFocused.value && value.value.isNotEmpty() -> SDKTheme.colors.red
            else -> SDKTheme.colors.neutral
        }

        // The focused border is drawn twice as thick, 2dp against 1dp.
        val borderWidth = if(isFocused.value) 2.dp else 1.dp

        TextField(
            value = value.value,
            onValueChange = { onValueChangeUpdated(it) },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = borderWidth,
                    color = defaultBorderColor,
                    shape = SDKTheme.shapes.radius6
                )
                .background(defaultBackgroundColor, SDKTheme.shapes.radius6)
                .onFocusChanged {

                    // Comparing against the previous focus state means validation runs only on a
                    // real focused-to-unfocused change, not on a callback that repeats the same
                    // state.
                    if(!it.isFocused && isFocused.value){
                        errorMessage.value = when {
                            value.value.isEmpty() && isRequired -> getStringOverride("message_required_field")
                            value.value.isEmpty() -> null
                            else -> onRequestValidatorMessage?.invoke(value.value)
                        }

                    } else if(it.isFocused && !isFocused.value){
                        // Regaining focus hides the old error while the user edits; it returns
                        // only after the next blur.
                        errorMessage.value = null
                    }

                    // This update must come after the checks above, which rely on the previous
                    // value.
                    isFocused.value = it.isFocused

                    onFocusChanged?.invoke(isFocused.value)
                }
                .semantics(mergeDescendants = false,) {
                        // The two parts are joined directly, so with no description and a required
                        // field the result starts with a space, for example " " followed by the
                        // required-field message.
                        contentDescription = "${if(contentDescriptionValue.isNullOrEmpty()) "" else contentDescriptionValue}" +
                                "${if(isRequired && showRedStarForRequiredFields) " $requiredFieldContentDescriptionMsg" else ""}"

                }
                .testTag(testTag ?: ""),
            enabled = !isDisabled,
            readOnly = !isEditable,
            textStyle = textStyle ?: TextStyle(fontSize = 16.sp),
            label = {
                Row (verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // The label is held to one line.
                    Text(
                        text = label,
                        color = labelColor,
                        maxLines = 1
                    )
                    // The same condition adds the required-field text to the field's content
                    // description above, so the visible star and the spoken hint appear together.
                    if (isRequired && showRedStarForRequiredFields) {
                        Text(
                            modifier = Modifier.semantics(
                                mergeDescendants = false,
                                properties = CustomTextFieldCustomTextFieldClosure2x4x1x1
                            ),
                            text = "*",
                            color = SDKTheme.colors.red,
                            maxLines = 1
                        )
                    }
                }
            },
            placeholder = {
                if (!placeholder.isNullOrEmpty()) {
                    // Rendered only for a non-empty placeholder; a disabled field uses the lighter
                    // grey.
                    Text(
                        text = placeholder,
                        color = if (isDisabled) SDKTheme.colors.mediumGrey else SDKTheme.colors.grey,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            },
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = colors
        )

        // The error is shown as this red caption rather than through TextField's isError, which is
        // always false here, with 4dp of space above it.
        if (errorMessage.value != null) {
            Spacer(Modifier.size(4.dp))
            Text(
                text = errorMessage.value ?: "",
                color = SDKTheme.colors.red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The two annotations render the same field in light and dark modes.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CustomTextFieldPreview() {
    // onValueChanged has no default and must be given, even as null.
    CustomTextField(
        initialValue = "VALUE",
        onValueChanged = null,
        keyboardType = KeyboardType.Number,
        label = "LABEL"
    )
}

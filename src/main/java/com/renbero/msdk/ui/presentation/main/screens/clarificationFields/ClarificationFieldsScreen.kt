/*
 * Draws one required text field for each clarification field in MainViewModel's state and keeps
 * the typed values in a map keyed by field name. Confirm is enabled only when every field is
 * filled and accepted by its validator, and it sends all the values through
 * sendClarificationFields. The payment overview is hidden for Tokenize.
 */
package com.renbero.msdk.ui.presentation.main.screens.clarificationFields

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.button.SDKButton
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverview
import com.renbero.msdk.ui.views.common.CustomTextField
import com.renbero.msdk.ui.views.common.SDKScaffold

/**
 * Extra data the gateway asks for while the payment runs; every field must be filled and pass
 * its validator.
 */
@Composable
internal fun ClarificationFieldsScreen(
    actionType: SDKActionType,
    onCancel: () -> Unit,
) {
    val mainViewModel = localMainViewModel.current
    // Read once on first composition, so later state changes do not refresh the form.
    val fields = remember { mainViewModel.lastState.clarificationFields }
    // A snapshot map, so each keystroke triggers a recomposition that recomputes isValid below.
    val values = remember { mutableStateMapOf<String, String>() }
    BackHandler(enabled = true, onBack = onCancel)
    SDKScaffold(
        title = getStringOverride("title_clarification_fields"),
        onClose = onCancel,
    ) {
        // The true argument is passed the same way in CustomerFieldsScreen.
        if (actionType != SDKActionType.Tokenize) ExpandablePaymentOverview(actionType, true)
        fields.forEach { field ->
            Spacer(Modifier.size(10.dp))
            CustomTextField(
                initialValue = values[field.name],
                onValueChanged = { value, _ -> values[field.name] = value },
                onRequestValidatorMessage = { value ->
                    if (field.validator?.isValid(value) == false) field.defaultErrorMessage ?: getStringOverride("message_invalid_field") else null
                },
                label = field.defaultLabel ?: field.name,
                placeholder = field.defaultPlaceholder ?: field.defaultHint,
                isRequired = true,
                testTag = "${field.name.uppercase()}_CLARIFICATION_FIELD"
            )
        }
        Spacer(Modifier.size(15.dp))
        // For example, with two fields where one is still empty the result is false. A field
        // without a validator passes as soon as it is non-empty, because a null result is not
        // false.
        val isValid = fields.all { field ->
            val value = values[field.name].orEmpty()
            value.isNotEmpty() && field.validator?.isValid(value) != false
        }
        SDKButton(
            label = getStringOverride("button_confirmation"),
            isEnabled = isValid,
            onClick = {
                mainViewModel.sendClarificationFields(fields.map { ClarificationFieldValue(it.name, values[it.name].orEmpty()) })
            }
        )
        Spacer(Modifier.size(25.dp))
    }
}

/*
 * Renders one input per visible customer field and keeps a name-keyed map of every field's current
 * value and validity, including hidden fields merged in from the additional fields. Each input
 * reports edits through onValueChanged, which replaces that field's entry and then calls report.
 * report sends the whole list and one validity flag to the caller. An initial report runs once on
 * first composition, so the caller learns the starting state before any edit.
 */
package com.renbero.msdk.ui.views.customerFields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.customer.FieldServerType
import com.renbero.msdk.ui.utils.extensions.core.mergeHiddenFieldsToList
import com.renbero.msdk.ui.views.customerFields.type.DateCustomerTextField
import com.renbero.msdk.ui.views.customerFields.type.EmailCustomerTextField
import com.renbero.msdk.ui.views.customerFields.type.NumberCustomerTextField
import com.renbero.msdk.ui.views.customerFields.type.PasswordCustomerTextField
import com.renbero.msdk.ui.views.customerFields.type.SelectableCustomerField
import com.renbero.msdk.ui.views.customerFields.type.TelCustomerTextField
import com.renbero.msdk.ui.views.customerFields.type.TextCustomerTextField

/**
 * Inputs for the visible customer fields. Every change reports all field values (hidden ones
 * from the host's additional fields) and whether together they can be sent.
 */
@Composable
fun CustomerFields(
    customerFields: List<CustomerField>,
    additionalFields: List<CustomerFieldValue>,
    customerFieldValues: List<CustomerFieldValue>,
    onCustomerFieldInput: (List<CustomerFieldValue>, Boolean) -> Unit,
) {
    // Built once and remembered, so later changes to the three lists passed in are not picked up.
    // associateBy keeps the last entry when two values share a name. It is a plain map, not
    // Compose state, so writing to it never recomposes by itself.
    val values = remember {
        customerFields.mergeHiddenFieldsToList(additionalFields, customerFieldValues).associateBy { it.name }.toMutableMap()
    }
    // The flag is true only when every entry is valid and every required entry is non-empty. For
    // example, a required field holding "" makes it false even when its isValid is true. An empty
    // map gives true.
    val report = {
        val all = values.values.toList()
        onCustomerFieldInput(
            all.map { CustomerFieldValue(it.name, it.value) },
            all.all { it.isValid && (!it.isRequired || it.value.isNotEmpty()) }
        )
    }
    // Keyed on Unit, so it runs only on the first composition.
    LaunchedEffect(Unit) { report() }
    // Every rendered field must have an entry in values; getValue throws NoSuchElementException
    // for a name that is missing from the map.
    val onValueChanged: (CustomerField, String, Boolean) -> Unit = { field, value, isValid ->
        values[field.name] = values.getValue(field.name).copy(value = value, isValid = isValid)
        report()
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        customerFields.filter { !it.isHidden }.forEach { field ->
            Spacer(Modifier.size(10.dp))
            // An empty stored value is passed as null, so the input starts with no value rather
            // than with "".
            val initial = values[field.name]?.value?.takeIf { it.isNotEmpty() }
            val options = field.options
            when {
                // Options win over the server type. Null option names and values become "", and
                // options with equal names collapse into one entry, the last one kept.
                !options.isNullOrEmpty() -> SelectableCustomerField(
                    items = options.associate { (it.name ?: "") to (it.value ?: "") },
                    initialValue = initial,
                    onValueChanged = onValueChanged,
                    customerField = field
                )
                // Without options, the server type picks the input, and any type not listed here
                // falls back to plain text.
                field.serverType == FieldServerType.TEL -> TelCustomerTextField(initial, onValueChanged, field)
                field.serverType == FieldServerType.EMAIL -> EmailCustomerTextField(initial, onValueChanged, field)
                field.serverType == FieldServerType.NUMBER -> NumberCustomerTextField(initial, onValueChanged, field)
                field.serverType == FieldServerType.PASSWORD -> PasswordCustomerTextField(initial, onValueChanged, field)
                field.serverType == FieldServerType.DATE -> DateCustomerTextField(initial, onValueChanged, field)
                else -> TextCustomerTextField(initial, onValueChanged, field)
            }
        }
    }
}

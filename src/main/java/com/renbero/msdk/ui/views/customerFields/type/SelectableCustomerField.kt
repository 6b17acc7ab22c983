/*
 * Shows a read-only text field whose value is picked from a key-to-value map in a dialog rather
 * than typed. Local state holds the displayed key and whether the dialog is open. The arrow icon
 * opens the dialog; choosing an item updates the shown key, reports the mapped value and a
 * validity flag, then closes the dialog.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.CustomTextField
import com.renbero.msdk.ui.views.common.SelectItemsDialog

@Composable
fun SelectableCustomerField(
    items: Map<String, String>,
    initialValue: String? = null,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField
) {
    // Holds the chosen map key, not its mapped value; starts from initialValue or empty.
    var selectedItem by remember { mutableStateOf(initialValue ?: "") }
    var isSelectDialogVisible by remember { mutableStateOf(false) }

    // With onValueChanged null and isEditable false, the dialog is the only way to change the
    // value.
    CustomTextField(
        pastedValue = selectedItem,
        initialValue = initialValue,
        onValueChanged = null,
        label = customerField.label,
        placeholder = customerField.placeholder ?: customerField.hint,
        isEditable = false,
        isRequired = customerField.isRequired,
        testTag = "${customerField.label.uppercase()}_CUSTOMER_FIELD",
        trailingIcon = {
            Image(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = items.keys.firstOrNull(),
                modifier = Modifier.clickable {
                    isSelectDialogVisible = true
                },
                colorFilter = ColorFilter.tint(SDKTheme.colors.neutral)
            )
        }
    )

    if (isSelectDialogVisible) {
        // selectedItem is set before the callback so the validity check sees the new selection. A
        // key whose value is null or empty clears the shown text, so a required field then reports
        // false.
        SelectItemsDialog(
            modifier = Modifier.size(400.dp, 300.dp),
            items = items,
            onDismissRequest = { isSelectDialogVisible = false },
            onClickItem = {
                selectedItem = if (items[it].isNullOrEmpty()) "" else it
                onValueChanged(
                    customerField,
                    items[it] ?: "",
                    !customerField.isRequired || selectedItem.isNotEmpty()
                )
                isSelectDialogVisible = false
            }
        )
    }
}

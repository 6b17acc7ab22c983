/*
 * Turns completed fields into label and value rows and renders them with SDKTable, using light
 * grey keys, normal values and 15dp side padding.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.SDKTable

@Composable
fun CompleteFieldsTable(
    completeFields: List<CompleteField>
) {
    // associate keeps the last value for a repeated label, so two fields that resolve to the same
    // label show as one row.
    val data = completeFields.associate { field ->
        val fieldName = field.name?.let { getStringOverride(it) } ?: field.defaultLabel
        // The field name serves as an override string key; a null name falls back to defaultLabel.
        fieldName to field.value
    }

    SDKTable(
        data,
        keyStyle = SDKTheme.typography.s14Light.copy(color = SDKTheme.colors.grey_0d7),
        valueStyle = SDKTheme.typography.s14Normal,
        horizontalPadding = 15.dp
    )
}

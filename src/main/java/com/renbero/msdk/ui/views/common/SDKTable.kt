/*
 * Label and value table: one Row per entry, the two texts splitting the width equally.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Two-column table of labels and values; rows whose value is null or empty are left out.
 */
@Composable
fun SDKTable(
    data: Map<out String?, String?>,
    keyStyle: TextStyle,
    valueStyle: TextStyle,
    horizontalPadding: Dp = 0.dp,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Filtering before indexing puts spacers only between rows that are shown. A Map holds one
        // row per label, so equal labels collapse into one.
        data.filterValues { !it.isNullOrEmpty() }.entries.forEachIndexed { index, (key, value) ->
            if (index > 0) Spacer(Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both texts weigh 1f, so each gets half the width less the padding; a null label
                // shows empty and values are right-aligned.
                Text(text = key.orEmpty(), style = keyStyle, modifier = Modifier.weight(1f))
                Spacer(Modifier.width(horizontalPadding))
                Text(text = value.orEmpty(), style = valueStyle.copy(textAlign = TextAlign.End), modifier = Modifier.weight(1f))
            }
        }
    }
}

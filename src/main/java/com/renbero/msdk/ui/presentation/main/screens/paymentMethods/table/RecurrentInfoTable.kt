/*
 * Shows the terms of a recurring payment as a key-value table and an optional, toggleable schedule
 * table. Amounts are treated as minor units with two decimals. The open state of the schedule is
 * local to this composable, and each toggle reports the new value through `onButtonShowClick`.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.table

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.SDKTable
import java.math.BigDecimal

/**
 * Terms of the recurring payment; the schedule opens on a tap, which is reported by
 * [onButtonShowClick] with the new open state.
 */
@Composable
fun RecurrentInfoTable(
    actionType: SDKActionType,
    paymentInfo: PaymentInfo,
    recurrentInfo: RecurrentInfo,
    titleStyle: TextStyle,
    infoStyle: TextStyle,
    dividerSpace: Dp,
    onButtonShowClick: (Boolean) -> Unit,
) {
    // Starts closed on each new composition of the table.
    val isShown = remember { mutableStateOf(false) }
    // Reads the amount as minor units with scale 2, for example 12345 becomes "123.45" followed by
    // a space and the payment currency. A null amount gives a null value.
    val amount = recurrentInfo.amount?.let { BigDecimal.valueOf(it, 2).toPlainString() + " " + paymentInfo.paymentCurrency }
    Column {
        SDKTable(
            mapOf(
                getStringOverride("recurring_type_title") to recurrentInfo.type,
                getStringOverride("recurring_amount_title") to if (actionType == SDKActionType.Tokenize) null else amount,
                getStringOverride("recurring_period_title") to recurrentInfo.period,
                getStringOverride("recurring_start_date_title") to recurrentInfo.startDate,
                getStringOverride("recurring_expiry_date_title") to listOfNotNull(
                    recurrentInfo.expiryDay, recurrentInfo.expiryMonth, recurrentInfo.expiryYear
                ).takeIf { it.isNotEmpty() }?.joinToString("."),
            ),
            keyStyle = titleStyle,
            valueStyle = infoStyle,
        )
        val schedule = recurrentInfo.schedule
        // The toggle and the schedule appear only when the schedule has at least one entry.
        if (!schedule.isNullOrEmpty()) {
            Spacer(Modifier.height(dividerSpace))
            // Flips the state first, then reports the new value, so the callback gets the open
            // state that will be shown.
            TextButton(onClick = {
                isShown.value = !isShown.value
                onButtonShowClick(isShown.value)
            }) {
                Text(text = getStringOverride("recurring_more_title"), style = infoStyle)
            }
            if (isShown.value) {
                SDKTable(
                    schedule.associate { (it.date ?: "") to it.amount?.let { a -> BigDecimal.valueOf(a, 2).toPlainString() } },
                    keyStyle = titleStyle,
                    valueStyle = infoStyle,
                )
            }
        }
    }
}

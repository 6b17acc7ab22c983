/*
 * Callback that writes a card type string, null included, into a Compose state.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState

internal class CardTypeHandler(
    private val cardType: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(type: String?) {
        cardType.value = type
    }
}

/*
 * Publishes the detected card scheme to a Compose state; null is stored as given, so the label can
 * be cleared.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState

/**
 * Updates tokenize card scheme label.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x2x1(
    private val cardTypeState: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(cardType: String?) {
        cardTypeState.value = cardType
    }
}

/*
 * Receives a card-scanner result and stores it in a nullable Compose state; the PAN, cardholder
 * and expiry handlers in this package reset that state to null on any manual edit.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract

/**
 * Stores the card-scanner result.
 */
internal class TokenizeCardPayItemTokenizeCardPayItemClosure1x1x1x1(
    private val scanningResultState: MutableState<CardScanningActivityContract.Result?>
) : (CardScanningActivityContract.Result) -> Unit {
    override fun invoke(result: CardScanningActivityContract.Result) {
        scanningResultState.value = result
    }
}

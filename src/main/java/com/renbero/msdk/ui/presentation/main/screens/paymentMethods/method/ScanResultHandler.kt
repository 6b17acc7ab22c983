/*
 * Callback that stores a card scan result in a shared Compose state, which the field edit handlers
 * reset to null.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract

internal class ScanResultHandler(
    private val scanningResult: MutableState<CardScanningActivityContract.Result?>
) : (CardScanningActivityContract.Result) -> Unit {
    override fun invoke(result: CardScanningActivityContract.Result) {
        scanningResult.value = result
    }
}

package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

/**
 * Callback that ignores the entered value and its validity.
 */
internal object SavedCardItemSavedCardItemClosure1x1x1x1 : (String, Boolean) -> Unit {
    /**
     * Both arguments are dropped, so nothing about the typed value or its validity is recorded
     * anywhere by this callback.
     */
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") value: String,
        @Suppress("UNUSED_PARAMETER") isValid: Boolean
    ) = Unit
}

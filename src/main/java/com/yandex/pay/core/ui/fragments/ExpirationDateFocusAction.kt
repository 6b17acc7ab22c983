/*
 * Moves focus to the expiration date field, reading the fragment's requireBinding at call time, so
 * it needs the view binding to exist.
 */
package com.yandex.pay.core.ui.fragments

internal class ExpirationDateFocusAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireBinding.yandexpayExpirationDateInput.gainFocus()
    }
}

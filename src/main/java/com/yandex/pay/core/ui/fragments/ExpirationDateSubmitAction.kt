/*
 * Submitting from the expiration date field runs the fragment's bindCardButtonTapped.
 */
package com.yandex.pay.core.ui.fragments

internal class ExpirationDateSubmitAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindCardButtonTapped()
    }
}

/*
 * Wraps the fragment's card number change handler as a no-argument function object that calls
 * onCardNumberChanged.
 */
package com.yandex.pay.core.ui.fragments

internal class CardNumberChangedAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCardNumberChanged()
    }
}

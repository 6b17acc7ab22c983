/*
 * Submitting from the card number field runs the fragment's bindCardButtonTapped, the same call
 * the bind button makes.
 */
package com.yandex.pay.core.ui.fragments

internal class CardNumberSubmitAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindCardButtonTapped()
    }
}

/*
 * Function object that asks the fragment to expand the card number input through expandCardNumber.
 */
package com.yandex.pay.core.ui.fragments

internal class ExpandCardNumberAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.expandCardNumber()
    }
}

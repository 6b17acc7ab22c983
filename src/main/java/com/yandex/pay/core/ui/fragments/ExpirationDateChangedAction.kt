/*
 * Forwards expiration date edits to the fragment's onExpirationDateChanged as a no-argument
 * function object.
 */
package com.yandex.pay.core.ui.fragments

internal class ExpirationDateChangedAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.onExpirationDateChanged()
    }
}

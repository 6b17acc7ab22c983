/*
 * Handler for the bind card button that calls the fragment's bindCardButtonTapped.
 */
package com.yandex.pay.core.ui.fragments

internal class SetupBindCardButtonAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindCardButtonTapped()
    }
}

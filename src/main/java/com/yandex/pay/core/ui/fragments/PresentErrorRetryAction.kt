/*
 * Retry from the error screen runs the fragment's bindCardButtonTapped again.
 */
package com.yandex.pay.core.ui.fragments

internal class PresentErrorRetryAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindCardButtonTapped()
    }
}

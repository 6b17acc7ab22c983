/*
 * Forwards CVN field changes to the fragment's onCvnChanged as a no-argument function object.
 */
package com.yandex.pay.core.ui.fragments

internal class CvnChangedAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCvnChanged()
    }
}

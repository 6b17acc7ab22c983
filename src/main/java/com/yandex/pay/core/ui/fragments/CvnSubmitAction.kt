/*
 * Submitting from the CVN field runs the fragment's bindCardButtonTapped, the same call the bind
 * button makes.
 */
package com.yandex.pay.core.ui.fragments

internal class CvnSubmitAction(private val fragment: BindCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindCardButtonTapped()
    }
}

/*
 * Sets the card number input's width, in pixels or as a LayoutParams constant, by updating its
 * layout params and assigning them back.
 */
package com.yandex.pay.core.ui.fragments

import android.view.ViewGroup
import com.yandex.pay.core.ui.views.CardNumberInput

internal class CardNumberWidthSetter(
    private val cardNumberInput: CardNumberInput,
) : (Int) -> Unit {
    override fun invoke(width: Int) {
        with(cardNumberInput) {
            // Assigning layoutParams back, rather than only changing the object, makes the view
            // request a new layout so the new width shows; the cast throws if the view has no
            // layout params yet.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width
            }
        }
    }
}
